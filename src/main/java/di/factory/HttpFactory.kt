/*
 * Builds one of four objects per get() call, chosen by providerId. Three cases build a store that
 * takes Gson and a Context: HostCache, RateShowTimestampStore and UserSubscriptionLevelsCache. Any
 * other id builds a VideoLoader2.
 */
package di.factory

import android.content.Context
import app.cache.HostCache
import app.cache.UserSubscriptionLevelsCache
import app.media.VideoLoader2
import app.jaldavex.RateShowTimestampStore
import auth.AuthInteractor
import com.bumptech.glide.h_2
import com.google.gson.Gson
import di.core.CoreModule
import data.DataModule
import javax.inject.Provider
import okhttp3.OkHttpClient

/** Shared provider; [providerId] selects which binding is built. The module is only type-checked. */
class HttpFactory(
    val module: Any,
    val gsonProvider: Provider<*>,
    val contextProvider: Provider<*>,
    val providerId: Int,
) : Provider<Any> {
    override fun get(): Any {
        return when (providerId) {
            0 -> {
                module as CoreModule
                // In all three store constructors, the Gson argument comes before the Context.
                HostCache(
                    gsonProvider.get() as Gson,
                    contextProvider.get() as Context
                )
            }
            1 -> {
                module as h_2
                RateShowTimestampStore(
                    gsonProvider.get() as Gson,
                    contextProvider.get() as Context
                )
            }
            2 -> {
                module as DataModule
                UserSubscriptionLevelsCache(
                    gsonProvider.get() as Gson,
                    contextProvider.get() as Context
                )
            }
            else -> {
                // For any id other than 0 to 2, for example 3, gsonProvider must yield an
                // AuthInteractor and contextProvider an OkHttpClient, or the cast throws
                // ClassCastException.
                module as h_2
                VideoLoader2(
                    gsonProvider.get() as AuthInteractor,
                    contextProvider.get() as OkHttpClient
                )
            }
        }
    }

}
