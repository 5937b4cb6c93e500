package app.userclass

import io.reactivex.Single
import ru.ixviza.androidapp.model.domain.learning.UserClass

/** The user's class as cached on the device. */
interface UserClassFromCacheInteractor {
    /** Fails with [CacheMissException] while no class is cached. */
    fun getCurrentUserClass(): Single<UserClass>

    /** No class is cached yet: expected before the user chooses one, so not worth logging. */
    class CacheMissException : Exception("The user class is not cached")
}
