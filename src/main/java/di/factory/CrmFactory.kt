/*
 * Builds one of four objects per get() call, chosen by providerId. Id 0 gives a Retrofit-created
 * CrmApi, and 1, 2 and any other value each give a preference-backed type wrapping an
 * AppPreferences.
 */
package di.factory

import app.prefs.UserPreferenceFlagWriter
import app.prefs2.AppPreferences
import app.settings.flags.PrefsFlagReader
import app.subscription.SubscriptionRetryCountProvider
import auth.AuthModule
import data.DataModule
import di.gift.GiftModule
import javax.inject.Provider
import app.api.CrmApi
import retrofit2.Retrofit

/** Shared provider; [providerId] selects which binding is built. The module is only type-checked. */
class CrmFactory(
    val module: Any,
    val dependencyProvider: Provider<*>,
    val providerId: Int,
) : Provider<Any> {
    override fun get(): Any {
        return when (providerId) {
            0 -> {
                // Retrofit.create returns a proxy that implements CrmApi, so for this id the
                // single provider must yield a Retrofit.
                module as CiceroneModule
                (dependencyProvider.get() as Retrofit).create(CrmApi::class.java)
            }
            1 -> {
                module as DataModule
                SubscriptionRetryCountProvider(dependencyProvider.get() as AppPreferences)
            }
            2 -> {
                module as AuthModule
                PrefsFlagReader(dependencyProvider.get() as AppPreferences)
            }
            else -> {
                // This branch is reached for every id other than 0, 1 and 2, including negative
                // ones.
                module as GiftModule
                UserPreferenceFlagWriter(dependencyProvider.get() as AppPreferences)
            }
        }
    }

}
