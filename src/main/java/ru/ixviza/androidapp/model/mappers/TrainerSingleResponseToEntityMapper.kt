/*
 * A contract for merging one trainer's fresh server answer into the row already stored for it.
 */
package ru.ixviza.androidapp.model.mappers

import ru.ixviza.androidapp.model.api.trainer.TrainerSingleResponse
import ru.ixviza.androidapp.model.db.TrainerEntity

/** Updates a stored trainer with what the server returned for that one trainer. */
interface TrainerSingleResponseToEntityMapper {
    fun mapUpdateResponseToEntity(response: TrainerSingleResponse, cache: TrainerEntity): TrainerEntity
}
