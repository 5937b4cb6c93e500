/*
 * Carries a gift progress payload: start time, subject and class ids as raw strings, and its task
 * entries.
 */
package ru.ixviza.androidapp.model.api.gift.response

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

/**
 * All fields are nullable, so null JSON values reach callers unchecked.
 */
@Serializable
data class GiftProgressResponse(
    @SerializedName("startTime") val startTime: String?,
    @SerializedName("subjectId") val subjectId: String?,
    @SerializedName("subjectName") val subjectName: String?,
    @SerializedName("classId") val classId: String?,
    @SerializedName("tasks") val tasks: List<GiftProgressTaskItemResponse>?,
)
