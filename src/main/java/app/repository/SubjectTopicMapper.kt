package app.repository

import ja.f_2

class SubjectTopicMapper(
    private val owner: TrainerRepository2,
    private val fromIndex: Int,
    private val toIndex: Int,
) : f_2<Any, Any> {
    /**
     * The input must be a String or the cast throws; both bounds go to getTrainers unchanged.
     */
    override fun apply(t: Any): Any? = owner.trainersApi.getTrainers(t as String, fromIndex, toIndex)
}
