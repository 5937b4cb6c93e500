/*
 * A one-shot Single that yields the whole class list at once.
 */
package app.userclass

import io.reactivex.Single
import ru.ixviza.androidapp.model.domain.learning.UserClass

/** The classes (school years) that the user may choose from. */
interface UserClassListSource {
    fun getUserClasses(): Single<List<UserClass>>
}
