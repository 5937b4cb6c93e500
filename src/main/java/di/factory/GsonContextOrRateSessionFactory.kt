/*
 * Builds one of two rate-counting objects from two untyped providers, with switchId picking the
 * class and so the types the providers must yield.
 */
package di.factory

import android.content.Context
import app.counter.Countable
import app.counter2.RateSessionCountSaver
import app.jaldavex.RateShowSessionCountStore
import app.jaldavex.ScreenCountPreference
import com.bumptech.glide.h_2
import com.google.gson.Gson
import javax.inject.Provider

/** Provides [RateShowSessionCountStore] or [RateSessionCountSaver], chosen by [switchId]. */
class GsonContextOrRateSessionFactory(
    val module: h_2,
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val switchId: Int,
) : Provider<Any> {

    /**
     * The casts are checked at run time, so a provider that yields the wrong type throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (switchId) {
        // Only id 0 picks this branch; any other value, such as 1 or -3, falls to else.
        0 -> RateShowSessionCountStore(
            firstProvider.get() as Gson,
            secondProvider.get() as Context,
        )
        else -> RateSessionCountSaver(
            firstProvider.get() as ScreenCountPreference,
            secondProvider.get() as Countable,
        )
    }
}
