package app.repository

import app.util2.mapList
import ja.f_2

class ListMapperByOwner2(
    private val owner: LearningRepository2,
    private val index: Int,
) : f_2<Any, Any> {
    // the index picks the mapper applied to the list
    override fun apply(t: Any): Any? {
        val result = t as List<*>
        // Unlike the sibling mappers, no index stores anything; every nonzero index uses
        // subjectModelMapper.
        return when (index) {
            0 -> result.mapList(owner.subjectEntityMapper)
            else -> result.mapList(owner.subjectModelMapper)
        }
    }
}
