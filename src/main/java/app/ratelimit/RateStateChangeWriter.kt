/*
 * Stores the current wall-clock time, in milliseconds, as the rate-state change timestamp
 * preference.
 */
package app.ratelimit

import app.jaldavex.DurationPreference

class RateStateChangeWriter(private val rateStateChangeTimestampCache: DurationPreference) : SetRateStateTimestamp {

    override fun updateChangeTime() {
        rateStateChangeTimestampCache.update(System.currentTimeMillis(), false)
    }
}
