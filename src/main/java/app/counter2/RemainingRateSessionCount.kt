/*
 * Computes how far the live count has moved past the count cached in the preference, logging both
 * values at debug level first.
 */
package app.counter2

import app.counter.Countable
import app.logging.AppLog
import app.jaldavex.ScreenCountPreference

class RemainingRateSessionCount(
    private val rateShowSessionCountCache: ScreenCountPreference,
    private val rateSessionCountInteractor: Countable
) : CountSource {
    override fun getCount(): Int {
        val rateSessionCount = rateSessionCountInteractor.getCount()
        // Without a cached value the current count is used, so nothing is left
        val rateShowSessionCount = rateShowSessionCountCache.getCached() ?: rateSessionCount
        AppLog.rootTree.debug("rateSessionCount = $rateSessionCount, rateShowSessionCount = $rateShowSessionCount")
        // For example, a live count of 7 and a cached count of 4 gives 3; a cached count above the
        // live one gives a negative result.
        val remainingCount = rateSessionCount - rateShowSessionCount
        return remainingCount
    }
}
