/*
 * Declares a single synchronous read, so callers get the value without Rx.
 */
package app.rate

/**
 * When the rate-app prompt was last shown, in epoch milliseconds (0 if never).
 */
interface RateTimestampSource {
    fun getTimestamp(): Long
}
