/*
 * Turns a diagnostic summary from the API into the domain DiagnosticShort, replacing a missing
 * uuid or name with an empty string and a missing complexity with 0.
 */
package ru.ixviza.androidapp.model.mappers.subject

import javax.inject.Inject

import ru.ixviza.androidapp.model.api.learning.test.DiagnosticShortResponse
import ru.ixviza.androidapp.model.domain.learning.test.DiagnosticShort
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class DiagnosticShortResponseToModelMapper @Inject constructor() :
    EssentialMapper<DiagnosticShortResponse, DiagnosticShort>() {
    override fun transform(raw: DiagnosticShortResponse) = DiagnosticShort(
        uuid = raw.uuid ?: "",
        name = raw.name ?: "",
        complexity = raw.complexity ?: 0
    )
}
