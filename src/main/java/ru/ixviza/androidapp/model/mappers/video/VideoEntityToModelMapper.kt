/*
 * Turns a stored VideoEntity into a VideoModel by copying eight fields one to one.
 */
package ru.ixviza.androidapp.model.mappers.video

import javax.inject.Inject

import ru.ixviza.androidapp.model.db.VideoEntity
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class VideoEntityToModelMapper @Inject constructor(): EssentialMapper<VideoEntity, VideoModel>() {
    override fun transform(raw: VideoEntity): VideoModel {
        // The entity id is not carried over. Topic, section and subject are not passed, so they
        // keep VideoModel's defaults.
        return VideoModel(
                durationMin = raw.durationMin,
                image = raw.image,
                name = raw.name,
                description = raw.description,
                number = raw.number,
                url = raw.url,
                uuid = raw.uuid,
                access = raw.access
        )
    }
}
