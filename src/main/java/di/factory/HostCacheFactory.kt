/*
 * Produces a HostSwitcher for switchIndex 0, or a RateStateChangeTimestampStore for any other
 * index, from two untyped providers cast to the types each branch needs.
 */
package di.factory

import android.content.Context
import app.cache.HostStore
import com.google.gson.Gson
import app.host.HostSwitcher
import app.prefs2.AppPreferences
import app.jaldavex.RateStateChangeTimestampStore
import javax.inject.Provider

class HostCacheFactory(
    @JvmField val module: Any,
    @JvmField val firstProvider: Provider<*>,
    @JvmField val secondProvider: Provider<*>,
    @JvmField val switchIndex: Int
) : Provider<Any> {
    override fun get(): Any = when (switchIndex) {
        0 -> {
            val hostCache = firstProvider.get() as HostStore
            val userPreferences = secondProvider.get() as AppPreferences
            HostSwitcher(hostCache, userPreferences)
        }
        else -> {
            val gson = firstProvider.get() as Gson
            // The second provider must supply a Context here but AppPreferences in the other
            // branch, so one wiring cannot serve both indexes.
            val context = secondProvider.get() as Context
            RateStateChangeTimestampStore(gson, context)
        }
    }
}
