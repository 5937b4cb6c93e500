/*
 * Converts a network VideoResponse into a VideoEntity for saving. Each missing text becomes an
 * empty string and each missing number becomes 0.
 */
package ru.ixviza.androidapp.model.mappers.video

import javax.inject.Inject

import ru.ixviza.androidapp.model.api.learning.VideoResponse
import ru.ixviza.androidapp.model.db.VideoEntity
import ru.ixviza.androidapp.model.mappers.EssentialMapper

/**
 * конвертирует ответ на запрос видео в сущность БД
 * */
class VideoResponseToEntityMapper @Inject constructor(): EssentialMapper<VideoResponse, VideoEntity>() {
    override fun transform(raw: VideoResponse): VideoEntity {
        // id is always 0, and topic, section and subject are dropped. Example: a response with no
        // durationMin and no url gives durationMin 0 and url "".
        return VideoEntity (
                id = 0,
                durationMin = raw.durationMin ?: 0,
                image = raw.image ?: "",
                name = raw.name ?: "",
                description = raw.description ?: "",
                number = raw.number ?: 0,
                url = raw.url ?: "",
                uuid = raw.uuid ?: "",
                access = raw.access ?: 0

        )
    }
}
