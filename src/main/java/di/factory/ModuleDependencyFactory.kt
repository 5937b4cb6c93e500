/*
 * Picks one of eight objects by caseId, each built from a single upstream provider. Six branches
 * wrap the provided Context, connection state, preference, repository or preferences in a new
 * object. The last two read a Retrofit ProfileApi implementation or the trainer DAO and reject
 * null.
 */
package di.factory

import android.content.Context
import api.ProfileApi
import app.clipboard.MainProcessChecker
import app.counter.SetRateSessionCountImpl
import app.network.interceptor.ConnectionStateInterceptor
import app.prefs2.AppPreferences
import app.jaldavex.SessionCountPreference
import app.repository.UserClassRepository
import app.settings.flags.PrefsFlagStore
import app.userclass.UserClassListLoader
import app.video.VideoPlayerController
import connectivity.ConnectionState
import java.util.Objects
import javax.inject.Provider
import retrofit2.Retrofit
import ru.ixviza.androidapp.domain.storage.db.MaximaDatabase

class ModuleDependencyFactory(val module: Any, val dependency: Provider<*>, val caseId: Int) :
    Provider<Any> {
    /**
     * Cases 0 and 5 both take a Context, so the same provider type can feed either one. Case 7 and
     * any value outside 0 to 6 reach the trainerDao branch.
     */
    override fun get(): Any = when (caseId) {
        0 -> MainProcessChecker(
            (dependency.get() as Context)
        )
        1 -> ConnectionStateInterceptor(
            (dependency.get() as ConnectionState)
        )
        2 -> SetRateSessionCountImpl(
            (dependency.get() as SessionCountPreference)
        )
        3 -> UserClassListLoader(
            (dependency.get() as UserClassRepository)
        )
        4 -> PrefsFlagStore(
            (dependency.get() as AppPreferences)
        )
        5 -> VideoPlayerController(
            (dependency.get() as Context)
        )
        // A null from create makes requireNonNull throw a NullPointerException with this message.
        6 -> Objects.requireNonNull(
            (dependency.get() as Retrofit).create(ProfileApi::class.java),
            "Cannot return null from a non-@Nullable @Provides method"
        )
        else -> Objects.requireNonNull(
            (dependency.get() as MaximaDatabase).trainerDao(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
