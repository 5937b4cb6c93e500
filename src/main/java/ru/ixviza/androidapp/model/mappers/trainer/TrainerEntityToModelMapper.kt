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
        // Nested subject, topics and statistics pass through unchanged.
        return Trainer(
                uuid = raw.uuid,
                name = raw.name,
                description = raw.description,
                tasks = raw.tasks,
                dateCreated = raw.dateCreated,
                dateUpdated = raw.dateUpdated,
                access = raw.access,
                accessName = raw.accessName,
                classNumber = raw.classNumber,
                className = raw.className,
                subject = raw.subject,
                number = raw.number,
                topics = raw.topics,
                statistics = raw.statistics
        )
    }
}
