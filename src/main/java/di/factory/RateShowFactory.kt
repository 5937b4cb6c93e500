/*
 * Builds either a RemainingRateSessionCount for id 0 or a RateSessionCountStore for any other id,
 * from two providers whose roles swap between the branches.
 */
package di.factory

import app.counter.Countable
import app.counter2.RemainingRateSessionCount
import app.jaldavex.ScreenCountPreference
import app.jaldavex.RateSessionCountStore
import android.content.Context
import com.bumptech.glide.h_2
import com.google.gson.Gson
import javax.inject.Provider

class RateShowFactory
(id: Int, module: h_2, firstProvider: Provider<Any>, secondProvider: Provider<Any>): Provider<Any> {
    private val id: Int = id
    private val module: h_2 = module
    private val firstProvider: Provider<Any> = firstProvider
    private val secondProvider: Provider<Any> = secondProvider

    override fun get(): Any {
        when (id) {
            // For id 0, firstProvider gives the ScreenCountPreference and secondProvider the
            // Countable.
            0 -> return RemainingRateSessionCount(firstProvider.get() as ScreenCountPreference, secondProvider.get() as Countable)
            else -> {
                // The order flips here: secondProvider must yield Gson and firstProvider a
                // Context, matching the constructor, which takes Gson first.
                return RateSessionCountStore(secondProvider.get() as Gson, firstProvider.get() as Context)
            }
        }
        }
}
