/*
 * Converts a stored SectionEntity into the domain Section, copying each field as stored; a null
 * topic list becomes an empty list, so the Section always holds a list.
 */
package ru.ixviza.androidapp.model.mappers.subject

import javax.inject.Inject

import ru.ixviza.androidapp.model.db.SectionEntity
import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class SectionEntityToModelMapper @Inject constructor() :
    EssentialMapper<SectionEntity, Section>() {
    override fun transform(raw: SectionEntity) =
        Section(
            raw.uuidSection,
            raw.icon,
            raw.name,
            raw.number,
            raw.access,
            raw.topics ?: emptyList()
        )
}
