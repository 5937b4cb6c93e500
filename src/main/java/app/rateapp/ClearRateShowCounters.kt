/*
 * Declares one reset with no argument and no result, so failures can only surface as exceptions.
 */
package app.rateapp

/**
 * Forgets when and at which session the rate-app prompt was last shown.
 */
interface ClearRateShowCounters {
    fun reset()
}
