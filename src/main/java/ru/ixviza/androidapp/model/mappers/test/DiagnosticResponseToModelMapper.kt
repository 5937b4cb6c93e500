/*
 * Maps a diagnostic response to the domain Diagnostic, converting its nested subject with the
 * injected subject mapper.
 */
package ru.ixviza.androidapp.model.mappers.test

import javax.inject.Inject

import app.util2.mapItem

import ru.ixviza.androidapp.model.api.learning.test.DiagnosticResponse
import ru.ixviza.androidapp.model.domain.learning.test.Diagnostic
import ru.ixviza.androidapp.model.mappers.EssentialMapper
import ru.ixviza.androidapp.model.mappers.subject.SubjectResponseToModelMapper

class DiagnosticResponseToModelMapper @Inject constructor(
    private val mapperToSubjectModel: SubjectResponseToModelMapper
) : EssentialMapper<DiagnosticResponse, Diagnostic>() {
    /**
     * Missing strings become empty and missing numbers become 0, while access passes through
     * unchanged; a null subject throws NullPointerException rather than defaulting.
     */
    override fun transform(raw: DiagnosticResponse): Diagnostic = Diagnostic(
        uuid = raw.uuid ?: "",
        complexity = raw.complexity ?: 0,
        durationMin = raw.durationMin ?: 0,
        access = raw.access,
        name = raw.name ?: "",
        number = raw.number ?: 0,
        resultPercent = raw.resultPercent ?: 0,
        subject = raw.subject!!.mapItem(mapperToSubjectModel),
        taskCount = raw.taskCount ?: 0
    )
}
