package ru.ixviza.androidapp.model.mappers.subject

import javax.inject.Inject

import app.util2.prefixHash

import ru.ixviza.androidapp.model.api.learning.SubjectResponse
import ru.ixviza.androidapp.model.db.SubjectEntity
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class SubjectResponseToEntityMapper @Inject constructor() :
    EssentialMapper<SubjectResponse, SubjectEntity>() {
    override fun transform(raw: SubjectResponse) =
        SubjectEntity().apply {
            uuid = raw.uuid ?: ""
            name = raw.name ?: ""
            icon = raw.icon ?: ""
            // A missing colour field is stored as "#", a bare prefix that reads back through
            // prefixHash and makes the views fall back to their default colour.
            bgColorTop = raw.bgColorTop?.prefixHash() ?: "#"
            bgColorBottom = raw.bgColorBottom?.prefixHash() ?: "#"
            number = raw.number ?: 0
            mainColor = raw.mainColor?.prefixHash() ?: "#"
            bgFigureColor = raw.bgFigureColor?.prefixHash() ?: "#"
            trainersCount = raw.trainersCount
            // A missing access level is stored as -1, the same default
            // SubjectResponseToModelMapper uses.
            access = raw.access ?: -1
            subjectCode = raw.code ?: ""
        }
}
