/*
 * Turns a single-trainer server answer into an updated stored row by copying the cached entity and
 * overwriting only the fields that answer carries.
 */
package ru.ixviza.androidapp.model.mappers

import app.util2.mapItem
import ru.ixviza.androidapp.model.api.trainer.TrainerSingleResponse
import ru.ixviza.androidapp.model.db.TrainerEntity
import ru.ixviza.androidapp.model.mappers.trainer.TrainerStatisticResponseToModelMapper

/**
 * The stored row keeps its id, uuid, subject, class, access and topics; the fields that the
 * single-trainer answer carries (texts, task count, dates, number, statistics) replace the
 * stored ones.
 */
class TrainerSingleResponseToEntityMapperImpl(
    private val trainerStatisticResponseToModelMapper: TrainerStatisticResponseToModelMapper,
) : TrainerSingleResponseToEntityMapper {

    /**
     * copy builds a new entity and leaves cache untouched, so the caller must store the returned
     * value for the update to last. The response statistics are turned into the stored model type
     * with the injected statistic mapper; every other field comes straight from the response.
     */
    override fun mapUpdateResponseToEntity(response: TrainerSingleResponse, cache: TrainerEntity): TrainerEntity =
        cache.copy(
            name = response.name,
            description = response.description,
            tasks = response.tasks,
            dateCreated = response.created_date,
            dateUpdated = response.updated_date,
            number = response.number,
            statistics = response.statistics.mapItem(trainerStatisticResponseToModelMapper),
        )
}
