package ru.ixviza.androidapp.model.mappers.trainer

import javax.inject.Inject

import ru.ixviza.androidapp.model.db.TrainerEntity
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.model.mappers.EssentialMapper

/**
 * Мапим тренажёр из БД в модель доменного слоя
 * */
class TrainerEntityToModelMapper @Inject constructor() : EssentialMapper<TrainerEntity, Trainer>() {
    /**
     * мапим тренажёр
     * @param raw тренажёр
     * */
    override fun transform(raw: TrainerEntity): Trainer {
        // Names differ between the layers: uuid becomes id, name becomes topic, number becomes
        // topicId, classNumber becomes classId and access becomes accessId. Nested subject, topics
        // and statistics pass through unchanged.
        return Trainer(
                id = raw.uuid,
                topic = raw.name,
                description = raw.description,
                tasks = raw.tasks,
                dateCreated = raw.dateCreated,
                dateUpdate = raw.dateUpdated,
                accessId = raw.access,
                accessName = raw.accessName,
                classId = raw.classNumber,
                className = raw.className,
                subject = raw.subject,
                topicId = raw.number,
                topicsList = raw.topics,
                statistics = raw.statistics
        )
    }
}
