/*
 * Builds a subject's SubjectStatistic from the API response: null test, video and theory counts
 * become 0, and the diagnostic, topic and section to continue are mapped by their own injected
 * mappers through mapItem only when present, otherwise left null.
 */
package ru.ixviza.androidapp.model.mappers.subject

import javax.inject.Inject

import app.util2.mapItem

import ru.ixviza.androidapp.model.api.learning.SubjectStatisticResponse
import ru.ixviza.androidapp.model.domain.learning.SubjectStatistic
import ru.ixviza.androidapp.model.domain.learning.SuggestedAction
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class SubjectStatisticResponseToModelMapper @Inject constructor(
    private var diagnosticShortMapper: DiagnosticShortResponseToModelMapper,
    private var topicResponseToModelMapper: TopicResponseToModelMapper,
    private var sectionMapper: SectionResponseToModelMapper
) : EssentialMapper<SubjectStatisticResponse, SubjectStatistic>() {
    /**
     * The suggested action indexes SuggestedAction by ordinal; null picks the first constant, and
     * a number past the last constant throws.
     */
    override fun transform(raw: SubjectStatisticResponse) =
        SubjectStatistic(
            raw.tests ?: 0,
            raw.video ?: 0,
            raw.theory ?: 0,
            raw.diagnosticToContinue?.let {
                it.mapItem(diagnosticShortMapper)
            },
            raw.topicToContinue?.let {
                it.mapItem(topicResponseToModelMapper)
            },            raw.sectionToContinue?.let {
                it.mapItem(sectionMapper)
            },
            SuggestedAction.values()[raw.suggestedAction ?: 0]
        )
}
