/*
 * Maps caseId to an object built from one upstream provider. It yields a settings reader, an
 * update starter, a network state, SelnodexPushTokenSync or deep link preferences, or, for any
 * other caseId, the purchase status DAO from ProfileDatabase.
 */
package di.factory

import app.selnodex.SelnodexPushTokenSync
import app.deeplink2.DeepLinkPreferences
import app.firebase.PairProvider
import app.prefs2.AppPreferences
import app.update.AppUpdateStarter
import app.update.ErrorMessageShower
import connectivity.NetworkState
import ru.ixviza.androidapp.domain.storage.db.ProfileDatabase
import settings.SettingsFlagReader
import java.util.Objects
import javax.inject.Provider
import android.content.Context

class UserPreferencesFactory(val module: Any, val dependency: Provider<*>, val caseId: Int) :
    Provider<Any> {
    /**
     * Cases 0 and 4 both cast to AppPreferences, and case 2 casts to Context. In the fallback
     * branch, a null DAO makes requireNonNull throw with the message shown.
     */
    override fun get(): Any = when (caseId) {
        0 -> SettingsFlagReader(
            (dependency.get() as AppPreferences)
        )
        1 -> AppUpdateStarter(
            (dependency.get() as ErrorMessageShower)
        )
        2 -> NetworkState(
            (dependency.get() as Context)
        )
        3 -> SelnodexPushTokenSync(
            (dependency.get() as PairProvider)
        )
        4 -> DeepLinkPreferences(
            (dependency.get() as AppPreferences)
        )
        else -> Objects.requireNonNull(
            (dependency.get() as ProfileDatabase).purchaseStatusDao(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
