/*
 * Declares one write with no argument, so the time value comes from the implementer.
 */
package app.rate

/**
 * Records now as the time the rate-app prompt was shown.
 */
interface RateTimestampSink {
    fun saveTimestamp()
}
