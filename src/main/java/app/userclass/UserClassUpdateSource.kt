/*
 * Returns a Completable, so the caller learns only of success or failure.
 */
package app.userclass

import io.reactivex.Completable
import ru.ixviza.androidapp.model.domain.learning.UserClass

/** Keeps the user's class on the device and tells the analytics systems of it. */
interface UserClassUpdateSource {
    fun updateUserClass(userClass: UserClass): Completable
}
