/*
 * Builds the body of a feedback request, sending the user's text together with the app version, OS
 * version and phone model.
 */
package ru.ixviza.androidapp.model.api.learning

import com.google.gson.annotations.SerializedName

/**
 * questionUuid and userManualInput default to null, so callers may leave them out.
 */
data class FeedbackRequest(
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("os_version")
    val osVersion: String,
    @SerializedName("phone_model")
    val phoneModel: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("question_uuid")
    val questionUuid: String? = null,
    @SerializedName("user_manual_input")
    val userManualInput: String? = null
)
