/*
 * Answer payload with nullable fields; the Set drops duplicate answer identifiers.
 */
package ru.ixviza.androidapp.model.api.learning.test

data class AnswerTaskRequest(
    val answersUuid: Set<String>?,
    val userManualInput: String?,
    val mark: Int?
)
