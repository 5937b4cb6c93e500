package app.repository

import io.reactivex.functions.Function

class SubjectTopicMapper(
    private val owner: TrainerRepository2,
    private val fromIndex: Int,
    private val toIndex: Int,
) : Function<Any, Any> {
    /**
     * The input must be a String or the cast throws; both bounds go to getTrainers unchanged.
     */
    override fun apply(t: Any): Any = owner.trainersApi.getTrainers(t as String, fromIndex, toIndex)
}
