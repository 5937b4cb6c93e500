/*
 * Reads the stored rate-state change time from a DurationPreference and can seed it with the
 * current time; both interfaces read the same cached value.
 */
package app.ratelimit

import app.jaldavex.DurationPreference

class RateStateChangeReader(private val rateStateChangeTimestampCache: DurationPreference) : LastChangeTimeSource, RateStateChangeTimestampInteractor {

    override fun getLastChangeTime(): Long {
        // No cached value reads as 0.
        return rateStateChangeTimestampCache.getCached() ?: 0
    }

    override fun getTimestamp(): Long = getLastChangeTime()

    override fun hasTimestamp(): Boolean = rateStateChangeTimestampCache.getCached() != null

    override fun setInitialTimestamp() {
        rateStateChangeTimestampCache.update(System.currentTimeMillis(), false)
    }
}
