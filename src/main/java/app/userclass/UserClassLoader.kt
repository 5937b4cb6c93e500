package app.userclass

import app.cache.UserClassStore
import da.v_2
import ru.ixviza.androidapp.model.domain.learning.UserClass

class UserClassLoader(
    private val userClassCache: UserClassStore
) : UserClassFromCacheInteractor {

    /**
     * Reads only the cache and maps it through toUserClass; the repository is not consulted.
     */
    override fun getCurrentUserClass(): v_2<UserClass> {
        return userClassCache.getCached().o { it.toUserClass() }
    }

}
