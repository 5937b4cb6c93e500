/*
 * Maps an API subject directly to the domain Subject, with the same fallbacks as
 * SubjectResponseToEntityMapper but no stored entity in between.
 */
package ru.ixviza.androidapp.model.mappers.subject

import javax.inject.Inject

import app.util2.prefixHash

import ru.ixviza.androidapp.model.api.learning.SubjectResponse
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class SubjectResponseToModelMapper @Inject constructor() :
    EssentialMapper<SubjectResponse, Subject>() {
    /**
     * Like the entity mapper, this replaces null colours with "#" before prefixHash, so a
     * missing colour does not throw.
     */
    override fun transform(raw: SubjectResponse) =
        Subject().apply {
            uuid = raw.uuid ?: ""
            name = raw.name ?: ""
            icon = raw.icon ?: ""
            // Here "#" itself is passed through prefixHash, whereas the entity mapper stores "#"
            // as is without calling it.
            bgColorTop = (raw.bgColorTop ?: "#").prefixHash()
            bgColorBottom = (raw.bgColorBottom ?: "#").prefixHash()
            number = raw.number ?: 0
            mainColor = (raw.mainColor ?: "#").prefixHash()
            bgFigureColor = (raw.bgFigureColor ?: "#").prefixHash()
            trainersCount = raw.trainersCount
            // Missing access becomes -1, missing number 0; trainersCount has no fallback.
            access = raw.access ?: -1
            code = raw.code ?: ""
        }

}
