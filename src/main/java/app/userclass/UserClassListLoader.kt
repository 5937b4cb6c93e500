/*
 * Serves the user-class list from the repository for UserClassListSource, adding no caching or
 * mapping of its own.
 */
package app.userclass

import io.reactivex.Single
import app.repository.UserClassRepository
import ru.ixviza.androidapp.model.domain.learning.UserClass

class UserClassListLoader(
    private val userClassesRepository: UserClassRepository
) : UserClassListSource {

    override fun getUserClasses(): Single<List<UserClass>> {
        return userClassesRepository.getUserClasses()
    }
}
