/*
 * Chooses between stored and fresh trainer data for TrainerRepository2 as an Rx mapping step. A
 * non-empty list is cast to TrainerEntity and mapped with the owner's entityMapper, then handed to
 * MultiCallback with the subject uuid. An empty list starts a new chain instead: it reads the
 * current user class, fetches trainers for fromIndex..toIndex through SubjectTopicMapper, and runs
 * the result through further handlers bound to the owner and the subject uuid.
 */
package app.repository

import app.callbacks.ActionDispatcher
import app.callbacks.MultiCallback
import app.callbacks.RxActionHandler
import app.callbacks.RxErrorLogger
import app.mapping.SubjectUuidHandler
import app.util2.mapList
import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ixviza.androidapp.model.db.TrainerEntity

class EntityListMapper(
    private val owner: TrainerRepository2,
    private val fromIndex: Int,
    private val toIndex: Int,
    private val subjectUuid: String,
) : Function<Any, Any> {
    // an empty list is loaded anew, otherwise the given entities are mapped
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {val result = t as List<*>; return if (result.isEmpty()) owner.userClassFromCacheInteractor.getCurrentUserClass().map(RxErrorLogger.USER_CLASS_UUID).flatMap(SubjectTopicMapper(owner, fromIndex, toIndex)).map(ActionDispatcher(owner, 8)).doOnSuccess(RxActionHandler(owner, 4)).map(SubjectUuidHandler(subjectUuid, 1)).map(RxActionHandler(owner, 4)) else Single.just((result as List<TrainerEntity>).mapList(owner.entityMapper)).map(MultiCallback(subjectUuid, 5))}
}
