/*
 * Gson request body wrapping the list of answers under the "answers" key.
 */
package ru.ixviza.androidapp.model.api.trainer

import com.google.gson.annotations.SerializedName

data class PostAnswersRequest(
    @SerializedName("answers") val answers: List<AnswerResponse>
)
