/*
 * Reduced diagnostic record holding only uuid, name and complexity, each nullable.
 */
package ru.ixviza.androidapp.model.api.learning.test

data class DiagnosticShortResponse(
    val uuid: String?,
    val name: String?,
    val complexity: Int?
)
