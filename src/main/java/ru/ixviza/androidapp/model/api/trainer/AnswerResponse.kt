/*
 * Gson model of one answer: the task identifier plus the manual input as plain text.
 */
package ru.ixviza.androidapp.model.api.trainer

import com.google.gson.annotations.SerializedName

data class AnswerResponse(
    @SerializedName("task_uuid") val uuid: String,
    @SerializedName("user_manual_input") val userManualInput: String
)
