/*
 * Saves a chosen user class by forwarding it to the repository's selectUserClass and returning
 * that Completable unchanged.
 */
package app.userclass

import io.reactivex.Completable
import app.repository.UserClassRepository
import ru.ixviza.androidapp.model.domain.learning.UserClass

class UserClassSaver(
    private val userClassesRepository: UserClassRepository
) : UserClassSaveSource {

    override fun saveUserClass(userClass: UserClass): Completable {
        return userClassesRepository.selectUserClass(userClass)
    }
}
