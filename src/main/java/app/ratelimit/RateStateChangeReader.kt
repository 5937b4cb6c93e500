package app.ratelimit

import app.jaldavex.DurationPreference

class RateStateChangeReader(private val rateStateChangeTimestampCache: DurationPreference) : LastChangeTimeSource {

    override fun getLastChangeTime(): Long {
        // Reads as 0 when nothing is stored, so an unset timestamp is epoch zero.
        return rateStateChangeTimestampCache.getCached() ?: 0
    }
}
