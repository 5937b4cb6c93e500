/*
 * Picks by id between two rating helpers: id 0 yields a RateAppVersionChecker over a
 * LaunchCountPreference, and any other id a RateTextProvider over a CacheRepository, both taken
 * from firstProvider.
 */
package di.factory

import app.jaldavex.LaunchCountPreference
import app.rating.RateAppVersionChecker
import app.repository.CacheRepository
import app.rate.text.RateTextProvider
import com.bumptech.glide.h_2
import javax.inject.Provider

class RateAppFactory
(id: Int, module: h_2, firstProvider: Provider<Any>): Provider<Any> {
    private val id: Int = id
    private val module: h_2 = module
    private val firstProvider: Provider<Any> = firstProvider

    override fun get(): Any {
        // firstProvider's type must match the chosen id, or the cast throws.
        when (id) {
            0 -> return RateAppVersionChecker(firstProvider.get() as LaunchCountPreference)
            else -> {
                return RateTextProvider(firstProvider.get() as CacheRepository)
            }
        }
        }
}
