package app.userclass

import io.reactivex.Single
import ru.ixviza.androidapp.model.domain.learning.UserClass

/** The user's class as cached on the device. */
interface UserClassFromCacheInteractor {
    fun getCurrentUserClass(): Single<UserClass>
}
