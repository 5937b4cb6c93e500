package ru.ixviza.androidapp.model.mappers.video

import javax.inject.Inject

import ru.ixviza.androidapp.model.db.VideoSubjectEntity
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.model.mappers.EssentialMapper

/**
 * конвертирует сущность БД в модель видео доменного слоя
 * */
class VideoSubjectEntityToModelMapper @Inject constructor(): EssentialMapper<VideoSubjectEntity, VideoModel>() {
    override fun transform(raw: VideoSubjectEntity): VideoModel {
        // uuid is read from the entity's uuid field; missing texts become empty. Topic, section and
        // subject pass through as stored, including nulls.
        return VideoModel(
                durationMin = raw.durationMin,
                image = raw.image.orEmpty(),
                name = raw.name.orEmpty(),
                description = raw.description.orEmpty(),
                number = raw.number,
                url = raw.url.orEmpty(),
                uuid = raw.uuid.orEmpty(),
                access = raw.access,
                topic = raw.topic,
                section = raw.section,
                subject = raw.subject
        )
    }
}
