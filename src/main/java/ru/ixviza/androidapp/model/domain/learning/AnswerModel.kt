/*
 * Holds one answer as chosen option uuids, typed text or a mark, each nullable.
 */
package ru.ixviza.androidapp.model.domain.learning

data class AnswerModel(
    val answersUuid: Set<String>? = null,
    val manualText: String? = null,
    val mark: Int? = null,
)
