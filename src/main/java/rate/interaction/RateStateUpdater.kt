/*
 * Persists a new rate interaction state and updates related rate bookkeeping by comparing the new
 * state with the cached previous one, which is NONE if nothing is cached. The checks are
 * independent, so one call can record a change, a new show and an app version together. The cache
 * is written last, after every comparison with prev.
 */
package rate.interaction

import app.counter2.UpdateRateShowSessionCount
import app.counting.RateSessionTracker
import app.logging.AppLog
import app.rate.RateTimestampSink
import app.rateapp.ClearRateShowCounters
import app.ratelimit.SetRateStateTimestamp
import app.rating.SetRateAppVersion
import app.jaldavex.RateInteractionPreference
import ru.ixviza.androidapp.model.domain.rateapp.RateInteractionState

class RateStateUpdater(
        private val rateInteractionStateCache: RateInteractionPreference,
        private val setRateStateChangeTimestamp: SetRateStateTimestamp,
        private val setRateAppVersionToCurrent: SetRateAppVersion,
        private val setRateStateChangeSessionCountToCurrent: RateSessionTracker,
        private val setRateShowTimestamp: RateTimestampSink,
        private val updateRateShowSessionCount: UpdateRateShowSessionCount,
        private val clearRateShowCounters: ClearRateShowCounters
) : FeedbackTracker {

    override fun saveState(state: RateInteractionState, force: Boolean) {
        val prev: RateInteractionState = rateInteractionStateCache.getCached() ?: RateInteractionState.NONE
        // force records the change timestamp and session count even when the state is unchanged.
        if (prev != state || force) {
            AppLog.info("Rate interaction state changed $prev -> $state, recording timestamp and session count")
            setRateStateChangeTimestamp.updateChangeTime()
            setRateStateChangeSessionCountToCurrent.onSessionStarted()
        }

        // A previous state that is showing but dismissed counts as not showing here, so moving
        // from it to a showing state records a new show timestamp and session count.
        if ((!prev.isShowing || prev.isDismissed) && state.isShowing) {
            AppLog.info("Rate interaction state changed from not showing to showing ($prev -> $state), recording show timestamp")
            setRateShowTimestamp.saveTimestamp()
            updateRateShowSessionCount.saveCount()
        }

        // This check uses isShowing alone, unlike the one above, so leaving a dismissed showing
        // state also clears the show counters.
        if (prev.isShowing && !state.isShowing) {
            AppLog.info("Rate interaction state changed from showing to not showing ($prev -> $state), clearing counters")
            clearRateShowCounters.reset()
        }

        if (state.isInteracted) {
            AppLog.info("State is interacted ($state), setting rate app version to current")
            setRateAppVersionToCurrent.saveRateAppVersion()
        }

        AppLog.info("Save rate interaction state: $prev -> $state")
        rateInteractionStateCache.update(state, true)
    }

}
