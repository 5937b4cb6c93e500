/*
 * Completes without a value once the save is done, or fails with its error.
 */
package app.userclass

import io.reactivex.Completable
import ru.ixviza.androidapp.model.domain.learning.UserClass

/**
 * Saves the class (school year) that the user chose, on the server and in the app.
 */
interface UserClassSaveSource {
    fun saveUserClass(userClass: UserClass): Completable
}
