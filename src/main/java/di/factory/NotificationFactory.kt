/*
 * Builds one of three objects per get() call, chosen by providerId: a NotificationCreator for 0,
 * an ActivateQrCodeCache for 1, and a SubscriptionLevelsSource for any other value. The types the
 * two providers must yield change with the id.
 */
package di.factory

import android.content.Context
import app.cache.ActivateQrCodeCache
import app.pricing.SubscriptionLevelsSource
import app.prefs2.AppPreferences
import app.repository.SubscriptionRepository
import broadcast.NotificationCreator
import com.google.gson.Gson
import counter.IdSource
import api.ApiModule
import di.core.CoreModule
import data.DataModule
import javax.inject.Provider

/** Shared provider; [providerId] selects which binding is built. The module is only type-checked. */
class NotificationFactory(
    val module: Any,
    val contextProvider: Provider<*>,
    val interactorProvider: Provider<*>,
    val providerId: Int,
) : Provider<Any> {
    /**
     * The branches return unrelated types, so the when expression widens to Any, and this keeps
     * that widening from being flagged.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun get(): Any {
        return when (providerId) {
            0 -> {
                module as ApiModule
                NotificationCreator(
                    contextProvider.get() as Context,
                    interactorProvider.get() as IdSource
                )
            }

            1 -> {
                module as DataModule
                // For this id, contextProvider supplies the Gson and interactorProvider supplies
                // the Context.
                ActivateQrCodeCache(
                    contextProvider.get() as Gson,
                    interactorProvider.get() as Context
                )
            }

            else -> {
                module as CoreModule
                SubscriptionLevelsSource(
                    contextProvider.get() as SubscriptionRepository,
                    interactorProvider.get() as AppPreferences,
                )
            }
        }
    }

}
