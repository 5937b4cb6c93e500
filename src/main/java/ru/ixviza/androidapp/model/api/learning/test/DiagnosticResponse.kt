/*
 * Immutable data class grouping a diagnostic's fields with a nested SubjectResponse.
 */
package ru.ixviza.androidapp.model.api.learning.test

import ru.ixviza.androidapp.model.api.learning.SubjectResponse

/**
 * Only access is non-null; every other property can be null.
 */
data class DiagnosticResponse(
    val uuid: String?,
    val complexity: Int?,
    val durationMin: Int?,
    val name: String?,
    val number: Int?,
    val resultPercent: Int?,
    val subject: SubjectResponse?,
    val taskCount: Int?,
    val access: Int
)
