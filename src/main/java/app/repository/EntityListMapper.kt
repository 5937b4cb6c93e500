package app.repository

import app.callbacks.ActionDispatcher
import app.callbacks.MultiCallback
import app.callbacks.RxActionHandler
import app.callbacks.RxErrorLogger
import app.mapping.SubjectUuidHandler
import app.util2.mapList
import da.v_2
import ja.f_2

/**
 * An empty list loads trainers for the cached user class, using fromIndex and toIndex. Both
 * branches end with a step that receives subjectUuid. A non-List input throws.
 */
class EntityListMapper(
    private val owner: TrainerRepository2,
    private val fromIndex: Int,
    private val toIndex: Int,
    private val subjectUuid: String,
) : f_2<Any, Any> {
    // an empty list is loaded anew, otherwise the given entities are mapped
    override fun apply(t: Any): Any? {val result = t as List<*>; return if (result.isEmpty()) owner.userClassFromCacheInteractor.getUserClass().n(RxErrorLogger.SUBSCRIBE_TRACE_LOGGER).j(SubjectTopicMapper(owner, fromIndex, toIndex)).n(ActionDispatcher(owner, 8)).h(RxActionHandler(owner, 4)).n(SubjectUuidHandler(subjectUuid, 1)).n(RxActionHandler(owner, 4)) else v_2.m(result.mapList(owner.trainerEntityToModelMapper)).n(MultiCallback(subjectUuid, 5))}
}
