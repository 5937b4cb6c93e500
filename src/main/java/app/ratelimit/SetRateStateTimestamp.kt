/*
 * Declares one write with no argument; the implementer reads the current time.
 */
package app.ratelimit

/**
 * Records now as the time the user changed the rate-app state.
 */
interface SetRateStateTimestamp {
    fun updateChangeTime()
}
