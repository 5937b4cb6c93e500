/*
 * Rebuilds the domain Subject from a stored SubjectEntity by filling a new Subject inside apply.
 * The entity's subjectCode becomes the model's code, and the four colour fields pass through
 * prefixHash, which SubjectResponseToEntityMapper also applies before storing.
 */
package ru.ixviza.androidapp.model.mappers.subject

import javax.inject.Inject

import app.util2.prefixHash

import ru.ixviza.androidapp.model.db.SubjectEntity
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class SubjectEntityToModelMapper @Inject constructor() :
    EssentialMapper<SubjectEntity, Subject>() {
    override fun transform(raw: SubjectEntity) =
        Subject().apply {
            uuid = raw.uuid
            name = raw.name
            icon = raw.icon
            bgColorTop = raw.bgColorTop.prefixHash()
            bgColorBottom = raw.bgColorBottom.prefixHash()
            number = raw.number
            mainColor = raw.mainColor.prefixHash()
            bgFigureColor = raw.bgFigureColor.prefixHash()
            trainersCount = raw.trainersCount
            access = raw.access
            code = raw.subjectCode
        }
}
