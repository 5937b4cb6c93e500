/*
 * Question text, image and formula paired with one Answer; only the answer is non-nullable.
 */
package ru.ixviza.androidapp.model.domain.learning.trainer

data class Question (
    val uuid: String?,
    val image: String?,
    val formula: String?,
    val text: String?,
    val answer: Answer
)
