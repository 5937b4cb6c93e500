/*
 * A single callback with no arguments or result; the counting is left to implementers.
 */
package app.counting

/**
 * Told when an app session starts, to keep the rate-app session count.
 */
interface RateSessionTracker {
    fun onSessionStarted()
}
