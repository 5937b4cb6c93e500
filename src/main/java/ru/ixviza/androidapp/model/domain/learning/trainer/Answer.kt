/*
 * Answer content with its expected type; userChoice is mutable and annotated to skip Gson
 * deserialization.
 */
package ru.ixviza.androidapp.model.domain.learning.trainer

import com.google.gson.annotations.Expose

data class Answer(
    val type: AnswerType? = null,
    val image: String?,
    val formula: String?,
    @Expose(deserialize = false) var userChoice: AnswerType? = null
)
