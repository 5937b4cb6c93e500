/*
 * Assembles a RateStateUpdater by taking one value from each of its seven typed providers and
 * passing them to the constructor. The factory holds no state besides the providers themselves, so
 * nothing built is cached between calls.
 */
package di.factory

import app.counting.RateSessionTracker
import app.rate.RateTimestampSink
import app.rateapp.ClearRateShowCounters
import app.rating.SetRateAppVersion
import app.ratelimit.SetRateStateTimestamp
import app.counter2.UpdateRateShowSessionCount
import app.jaldavex.RateInteractionPreference
import com.bumptech.glide.h_2
import javax.inject.Provider
import rate.interaction.RateStateUpdater

/** Provides [RateStateUpdater]. */
class RateInteractionModuleFactory(
    val module: h_2,
    val rateInteractionStateCacheProvider: Provider<RateInteractionPreference>,
    val rateStateChangeTimestampProvider: Provider<SetRateStateTimestamp>,
    val rateAppVersionProvider: Provider<SetRateAppVersion>,
    val rateStateChangeSessionCountProvider: Provider<RateSessionTracker>,
    val rateShowTimestampProvider: Provider<RateTimestampSink>,
    val rateShowSessionCountProvider: Provider<UpdateRateShowSessionCount>,
    val clearRateShowCountersProvider: Provider<ClearRateShowCounters>,
) : Provider<RateStateUpdater> {

    /**
     * Providers are queried left to right in declaration order, and a new RateStateUpdater is made
     * on every call; if any provider throws, no updater is built and the exception reaches the
     * caller.
     */
    override fun get(): RateStateUpdater = RateStateUpdater(
        rateInteractionStateCacheProvider.get(),
        rateStateChangeTimestampProvider.get(),
        rateAppVersionProvider.get(),
        rateStateChangeSessionCountProvider.get(),
        rateShowTimestampProvider.get(),
        rateShowSessionCountProvider.get(),
        clearRateShowCountersProvider.get(),
    )
}
