/*
 * An enum constant used as an RxJava map step. apply casts its input, so any input other than
 * UserClassesList throws ClassCastException.
 */
package app.userclass

import io.reactivex.functions.Function
import ru.ixviza.androidapp.model.api.userclass.UserClassesList

/** Steps applied to the server's list of classes. */
enum class UserClassResponseFunctions : Function<Any, Any> {
    /** The classes of the "items" array. */
    USER_CLASSES_MAPPER {
        override fun apply(from: Any): Any = (from as UserClassesList).userClasses
    }
}
