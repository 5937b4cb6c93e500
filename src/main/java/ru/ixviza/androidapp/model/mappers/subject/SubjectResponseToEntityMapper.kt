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
            // The four colour fields use !!, so a response missing any of them throws
            // NullPointerException instead of taking a default like the other fields.
            bgColorTop = raw.bgColorTop!!.prefixHash()
            bgColorBottom = raw.bgColorBottom!!.prefixHash()
            number = raw.number ?: 0
            mainColor = raw.mainColor!!.prefixHash()
            bgFigureColor = raw.bgFigureColor!!.prefixHash()
            trainersCount = raw.trainersCount
            // A missing access level is stored as -1, the same default
            // SubjectResponseToModelMapper uses.
            access = raw.access ?: -1
            subjectCode = raw.code ?: ""
        }
}
