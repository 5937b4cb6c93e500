/*
 * Maps an API section to the domain Section: missing uuid, icon or name become empty strings,
 * number and access are copied as received, and topics go through the injected topic mapper via
 * mapList.
 */
package ru.ixviza.androidapp.model.mappers.subject

import javax.inject.Inject

import app.util2.mapList

import ru.ixviza.androidapp.model.api.learning.SectionResponse
import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class SectionResponseToModelMapper @Inject constructor(
    private val topicResponseToModelMapper: TopicResponseToModelMapper
) : EssentialMapper<SectionResponse, Section>() {
    override fun transform(raw: SectionResponse) =
        Section(
            raw.uuid ?: "",
            raw.icon ?: "",
            raw.name ?: "",
            raw.number,
            raw.access,
            raw.topics.mapList(topicResponseToModelMapper)
        )
}
