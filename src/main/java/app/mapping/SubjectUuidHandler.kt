/*
 * Acts as an Rx mapping function that turns a list of TrainerEntity into the trainers that match
 * subjectUuid.
 */
package app.mapping

import io.reactivex.functions.Function
import ru.ixviza.androidapp.model.db.TrainerEntity

/**
 * Keeps the stored trainers of one subject; an empty [subjectUuid] keeps them all, as the filter of
 * the trainer models does. [id] names the list it is used on: 1 is the trainer entities.
 */
class SubjectUuidHandler(
    private val subjectUuid: String,
    private val id: Int
) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        // Every element is cast before filtering, so a null or non-trainer element throws here.
        val trainers = (value as List<*>).map { it as TrainerEntity }
        // With a non-empty uuid, only exact matches remain: three trainers with one match give a
        // list of one.
        return if (subjectUuid.isEmpty()) trainers else trainers.filter { it.subjectUuid == subjectUuid }
    }
}
