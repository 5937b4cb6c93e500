/*
 * Creates one of four objects per get() call, picked by switchIndex: an update dialog presenter
 * (0), a gift task router (1), a rate config repository (2) or a gift config repository (3 and any
 * other value). Branch 2 and the default cast the three providers to the same types, a remote
 * config source, Gson and a config holder. Those two branches differ only in the repository they
 * build. Branches 0 and 1 expect different types in those same slots. Casts happen inside get(),
 * so a wrong pairing shows up there as ClassCastException.
 */
package di.factory

import com.google.gson.Gson
import app.deeplink2.AppNavigator
import torrafen.DialogDispatcher
import torrafen.DialogInteractor
import torrafen.GiftTaskRouter
import app.gift2.GiftConfigRepository
import app.gift2.GiftEngine
import app.prefs2.AppPreferences
import app.dispatch.RateConfigRepository
import app.config.RemoteConfigHolder
import app.config.ResultSource
import app.update.ActivityHandler
import app.update.AppUpdateDialogPresenter
import javax.inject.Provider

class MultiServiceFactory(
    @JvmField val module: Any,
    @JvmField val firstProvider: Provider<*>,
    @JvmField val secondProvider: Provider<*>,
    @JvmField val thirdProvider: Provider<*>,
    @JvmField val switchIndex: Int
) : Provider<Any> {
    override fun get(): Any = when (switchIndex) {
        0 -> {
            val startAppUpdate = firstProvider.get() as ActivityHandler
            val userPreferences = secondProvider.get() as AppPreferences
            val dialogInteractor = thirdProvider.get() as DialogInteractor
            AppUpdateDialogPresenter(startAppUpdate, userPreferences, dialogInteractor)
        }
        1 -> {
            val deepLinkEngine = firstProvider.get() as AppNavigator
            val giftEngine = secondProvider.get() as GiftEngine
            val dialogDispatcher = thirdProvider.get() as DialogDispatcher
            GiftTaskRouter(deepLinkEngine, giftEngine, dialogDispatcher)
        }
        2 -> {
            val getRemoteConfig = firstProvider.get() as ResultSource
            val gson = secondProvider.get() as Gson
            val remoteConfigSuffixInteractor = thirdProvider.get() as RemoteConfigHolder
            RateConfigRepository(getRemoteConfig, gson, remoteConfigSuffixInteractor)
        }
        else -> {
            val getRemoteConfig = firstProvider.get() as ResultSource
            val gson = secondProvider.get() as Gson
            val remoteConfigSuffixInteractor = thirdProvider.get() as RemoteConfigHolder
            GiftConfigRepository(getRemoteConfig, gson, remoteConfigSuffixInteractor)
        }
    }
}
