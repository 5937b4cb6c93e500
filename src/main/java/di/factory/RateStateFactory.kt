/*
 * Provides a RateStateRepository for id 0 or a RateTimestampWriter for any other id, each wrapping
 * one preference object from firstProvider.
 */
package di.factory

import com.bumptech.glide.h_2
import app.rate.RateTimestampWriter
import app.jaldavex.TimestampPreference
import app.jaldavex.RateInteractionPreference
import javax.inject.Provider
import rate.interaction.RateStateRepository

class RateStateFactory
(id: Int, module: h_2, firstProvider: Provider<Any>): Provider<Any> {
    private val id: Int = id
    private val module: h_2 = module
    private val firstProvider: Provider<Any> = firstProvider

    override fun get(): Any {
        // For id 0 firstProvider must give a RateInteractionPreference, otherwise a
        // TimestampPreference, or the cast throws.
        when (id) {
            0 -> return RateStateRepository(firstProvider.get() as RateInteractionPreference)
            else -> {
                return RateTimestampWriter(firstProvider.get() as TimestampPreference)
            }
        }
        }
}
