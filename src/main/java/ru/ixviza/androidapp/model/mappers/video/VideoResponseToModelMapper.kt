/*
 * Builds a VideoModel straight from a VideoResponse, with no database step. Missing scalars get
 * the same defaults as in VideoResponseToEntityMapper. Topic, section and subject go through the
 * injected subject mappers only when they are present.
 */
package ru.ixviza.androidapp.model.mappers.video

import javax.inject.Inject

import app.util2.mapItem

import ru.ixviza.androidapp.model.api.learning.VideoResponse
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.model.mappers.EssentialMapper
import ru.ixviza.androidapp.model.mappers.subject.SectionResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.subject.SubjectResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.subject.TopicResponseToModelMapper

/**
 * конвертирует ответ на запрос видео в модель доменного слоя
 * */
class VideoResponseToModelMapper @Inject constructor(
    private val mapperToTopic: TopicResponseToModelMapper,
    private val mapperToSection: SectionResponseToModelMapper,
    private val mapperToSubjectModel: SubjectResponseToModelMapper

) : EssentialMapper<VideoResponse, VideoModel>() {
    override fun transform(raw: VideoResponse): VideoModel {
        // The no-argument constructor followed by apply means each property set below overrides a
        // VideoModel default.
        return VideoModel().apply {
            durationMin = raw.durationMin ?: 0
            image = raw.image ?: ""
            name = raw.name ?: ""
            description = raw.description ?: ""
            number = raw.number ?: 0
            url = raw.url ?: ""
            uuid = raw.uuid ?: ""
            // The safe call skips the mapper when the nested part is missing, so topic stays null;
            // section and subject below follow the same rule.
            topic = raw.topic?.mapItem(mapperToTopic)
            section = raw.section?.mapItem(mapperToSection)
            subject = raw.subject?.mapItem(mapperToSubjectModel)
            access = raw.access ?: 0
        }
    }
}
