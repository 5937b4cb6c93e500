/*
 * Returns an AppUpdateConfigRepository for switchIndex 0, built from a remote config source, Gson
 * and a config holder. For any other index it returns a GiftManager, built from a gift repository,
 * a gift config interactor and a user class store. The three untyped providers are cast per branch
 * inside get(), so a wrong pairing of providers and index fails there with ClassCastException.
 */
package di.factory

import app.rx.AppUpdateConfigRepository
import app.cache.UserClassStore
import com.google.gson.Gson
import app.gift2.GiftConfigInteractor
import app.gift2.GiftManager
import app.gift2.GiftRepository
import app.config.RemoteConfigHolder
import app.config.ResultSource
import javax.inject.Provider

class RemoteConfigGiftFactory(
    @JvmField val module: Any,
    @JvmField val firstProvider: Provider<*>,
    @JvmField val secondProvider: Provider<*>,
    @JvmField val thirdProvider: Provider<*>,
    @JvmField val switchIndex: Int
) : Provider<Any> {
    override fun get(): Any = when (switchIndex) {
        0 -> {
            val getRemoteConfig = firstProvider.get() as ResultSource
            val gson = secondProvider.get() as Gson
            val remoteConfigSuffixInteractor = thirdProvider.get() as RemoteConfigHolder
            AppUpdateConfigRepository(getRemoteConfig, gson, remoteConfigSuffixInteractor)
        }
        else -> {
            val giftRepository = firstProvider.get() as GiftRepository
            val giftConfigInteractor = secondProvider.get() as GiftConfigInteractor
            val userClassCache = thirdProvider.get() as UserClassStore
            GiftManager(giftRepository, giftConfigInteractor, userClassCache)
        }
    }
}
