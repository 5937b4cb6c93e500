package ru.ixviza.androidapp.model.mappers.trainer

import javax.inject.Inject

import app.util2.mapItem
import app.util2.mapList

import ru.ixviza.androidapp.model.api.trainer.TrainerResponse
import ru.ixviza.androidapp.model.db.TrainerEntity
import ru.ixviza.androidapp.model.mappers.EssentialMapper
import ru.ixviza.androidapp.model.mappers.subject.TopicResponseToModelMapper

/**
 * Мапим ответ с тренажёром в сущность БД
 * */
class TrainerResponseToEntityMapper @Inject constructor(
    private val trainerSubjectResponseToModelMapper: TrainerSubjectResponseToModelMapper,
    private val topicResponseToModelMapper: TopicResponseToModelMapper,
    private val trainerStatisticResponseToModelMapper: TrainerStatisticResponseToModelMapper

) : EssentialMapper<TrainerResponse, TrainerEntity>() {
    /**
     * мапим тренажёр для сохранения в БД
     * @param raw тренажёр
     * */
    override fun transform(raw: TrainerResponse): TrainerEntity {
        // id is always 0 here. subject is read without a null check, so the response must carry
        // one. subjectUuid repeats the subject uuid, and the nested subject, topics and statistics go
        // through their own mappers.
        return TrainerEntity(
            id = 0,
            uuid = raw.uuid,
            subjectUuid = raw.subject.uuid,
            name = raw.name,
            description = raw.description,
            tasks = raw.tasks,
            dateCreated = raw.created_date,
            dateUpdated = raw.updated_date,
            access = raw.access,
            accessName = raw.access_name,
            classNumber = raw.class_number,
            className = raw.class_name,
            subject = raw.subject.mapItem(trainerSubjectResponseToModelMapper),
            number = raw.number,
            topics = raw.topics.mapList(topicResponseToModelMapper),
            statistics = raw.statistics.mapItem(trainerStatisticResponseToModelMapper)
        )
    }
}
