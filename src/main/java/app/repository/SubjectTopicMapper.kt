/*
 * Turns the value from the previous step into a trainers request. fromIndex and toIndex pass
 * unchanged to the API, so the caller picks the range.
 */
package app.repository

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ixviza.androidapp.model.api.trainer.TrainerResponse

class SubjectTopicMapper(
    private val owner: TrainerRepository2,
    private val fromIndex: Int,
    private val toIndex: Int,
) : Function<Any?, Single<List<TrainerResponse>>> {
    /**
     * A non-String input throws ClassCastException here.
     */
    override fun apply(t: Any): Single<List<TrainerResponse>> = owner.trainersApi.getTrainers(t as String, fromIndex, toIndex)
}
