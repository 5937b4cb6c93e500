package app.userclass

import app.cache.UserClassStore
import da.a_2
import ru.ixviza.androidapp.model.domain.learning.UserClass

class UserClassUpdater(
    private val userClassCache: UserClassStore,
) : UserClassUpdateSource {

    /**
     * Inserts with false as the second argument; AnalyticsStarter is chained onto the returned
     * value.
     */
    override fun updateUserClass(userClass: UserClass): a_2 {
        return userClassCache
            .insert(userClass, false)
            .c(a_2.l(AnalyticsStarter))
    }
}
