/*
 * Builds the domain OverallStatistics from the API response, handing the subject, topic and
 * section to resume each to its own injected mapper through mapItem; an absent one stays null.
 */
package ru.ixviza.androidapp.model.mappers.subject

import javax.inject.Inject

import app.util2.mapItem

import ru.ixviza.androidapp.model.api.learning.OverallStatisticsResponse
import ru.ixviza.androidapp.model.domain.learning.OverallStatistics
import ru.ixviza.androidapp.model.domain.learning.SuggestedAction
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class OverallStatisticsResponseToModelMapper @Inject constructor(
    private val mapperToTopic: TopicResponseToModelMapper,
    private val mapperToSubjectModel: SubjectResponseToModelMapper,
    private val mapperToSection: SectionResponseToModelMapper
) : EssentialMapper<OverallStatisticsResponse, OverallStatistics>() {
    /**
     * The suggested action is read as an ordinal of SuggestedAction: null picks the first
     * constant, 2 the third, and an out-of-range number throws.
     */
    override fun transform(raw: OverallStatisticsResponse): OverallStatistics =
        OverallStatistics(
            raw.subjectToContinue?.let {
                it.mapItem(mapperToSubjectModel)
            },
            raw.topicToContinue?.let {
                it.mapItem(mapperToTopic)
            },
            raw.sectionToContinue?.let {
                it.mapItem(mapperToSection)
            },
            SuggestedAction.values()[raw.suggestedAction ?: 0]
        )
}
