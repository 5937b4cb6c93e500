/*
 * Supplies the RateSessionTracker binding by building a RateTrackerImpl from a StepCountPreference
 * and a Countable.
 */
package di.factory

import app.counting.RateSessionTracker
import app.counting.RateTrackerImpl
import app.jaldavex.StepCountPreference
import com.bumptech.glide.h_2
import app.counter.Countable
import javax.inject.Provider

/** Provides [RateTrackerImpl]. */
class RateStateSessionCountFactory(
    val module: h_2,
    val rateStateSessionCountCacheProvider: Provider<StepCountPreference>,
    val rateSessionCountInteractorProvider: Provider<Countable>,
) : Provider<RateSessionTracker> {

    /**
     * The result is typed as the interface, so callers see only RateSessionTracker; a new instance
     * is built on each call.
     */
    override fun get(): RateSessionTracker = RateTrackerImpl(
        rateStateSessionCountCacheProvider.get(),
        rateSessionCountInteractorProvider.get(),
    )
}
