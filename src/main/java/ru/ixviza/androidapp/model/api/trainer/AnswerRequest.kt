/*
 * Gson request body pairing a task identifier with the user's answer, sent as an AnswerType value.
 */
package ru.ixviza.androidapp.model.api.trainer

import com.google.gson.annotations.SerializedName

import ru.ixviza.androidapp.model.domain.learning.trainer.AnswerType

data class AnswerRequest(
    @SerializedName("task_uuid") val uuid: String,
    @SerializedName("user_manual_input") val answer: AnswerType
)
