package ru.ixviza.androidapp.model.mappers.subject

import javax.inject.Inject

import app.util2.mapList

import ru.ixviza.androidapp.model.api.learning.SectionResponse
import ru.ixviza.androidapp.model.db.SectionEntity
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class SectionResponseToEntityMapper @Inject constructor(
    private val topicResponseToModelMapper: TopicResponseToModelMapper
) : EssentialMapper<SectionResponse, SectionEntity>() {
    /**
     * Unlike SectionResponseToModelMapper, this passes uuid, icon and name through as received,
     * with no empty-string fallback. Topics go through the topic mapper before storage. The
     * response holds no subject uuid: the caller sets it in place of the placeholder.
     */
    override fun transform(raw: SectionResponse) =
        SectionEntity(
            0,
            "subjectUuid",
            raw.uuid,
            raw.icon,
            raw.name,
            raw.number,
            raw.access,
            raw.topics.mapList(topicResponseToModelMapper)
        )
}
