package app.userclass

import app.cache.UserClassStore
import io.reactivex.Single
import ru.ixviza.androidapp.model.domain.learning.UserClass

class UserClassLoader(
    private val userClassCache: UserClassStore
) : UserClassFromCacheInteractor {

    /**
     * Reads only the cache and emits the cached class; the repository is not consulted.
     */
    override fun getCurrentUserClass(): Single<UserClass> {
        return Single.fromCallable { userClassCache.getCached() ?: throw UserClassFromCacheInteractor.CacheMissException() }
    }

}
