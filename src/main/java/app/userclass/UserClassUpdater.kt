/*
 * Writes a user class into the cache, then triggers AnalyticsStarter.
 */
package app.userclass

import app.cache.UserClassStore
import io.reactivex.Completable
import ru.ixviza.androidapp.model.domain.learning.UserClass

class UserClassUpdater(
    private val userClassCache: UserClassStore,
) : UserClassUpdateSource {

    override fun updateUserClass(userClass: UserClass): Completable {
        // andThen runs AnalyticsStarter only after the insert completes, so a failed insert never
        // triggers it.
        return userClassCache
            .insert(userClass, false)
            .andThen(Completable.fromAction(AnalyticsStarter))
    }
}
