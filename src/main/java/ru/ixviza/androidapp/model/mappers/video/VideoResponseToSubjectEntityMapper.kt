package ru.ixviza.androidapp.model.mappers.video

import javax.inject.Inject

import app.util2.mapItem

import ru.ixviza.androidapp.model.api.learning.VideoResponse
import ru.ixviza.androidapp.model.db.VideoSubjectEntity
import ru.ixviza.androidapp.model.mappers.EssentialMapper
import ru.ixviza.androidapp.model.mappers.subject.SectionResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.subject.SubjectResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.subject.TopicResponseToModelMapper

/**
 * конвертирует ответ на запрос видео в сущность БД
 * */
class VideoResponseToSubjectEntityMapper @Inject constructor(
        private val mapperToTopic: TopicResponseToModelMapper,
        private val mapperToSection: SectionResponseToModelMapper,
        private val mapperToSubjectModel: SubjectResponseToModelMapper

        ): EssentialMapper<VideoResponse, VideoSubjectEntity>() {


    override fun transform(raw: VideoResponse): VideoSubjectEntity {
        // id is always 0, so Room assigns one; subjectUuid is the uuid of the video's subject.
        // Missing scalar fields become empty or 0, and nested topic, section and subject stay
        // null when absent.
        return VideoSubjectEntity(
                id = 0,
                subjectUuid = raw.subject?.uuid ?: "",
                durationMin = raw.durationMin ?: 0,
                image = raw.image ?: "",
                name = raw.name ?: "",
                description = raw.description ?: "",
                number = raw.number ?: 0,
                url = raw.url ?: "",
                uuid = raw.uuid ?: "",
                access = raw.access ?: 0,
                topic = raw.topic?.mapItem(mapperToTopic),
                section = raw.section?.mapItem(mapperToSection),
                subject = raw.subject?.mapItem(mapperToSubjectModel)
        )
    }
}
