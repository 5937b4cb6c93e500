/*
 * Declares one synchronous read that returns the stored time as a Long.
 */
package app.ratelimit

/**
 * When the user last changed the rate-app state, in epoch milliseconds (0 if never).
 */
interface LastChangeTimeSource {
    fun getLastChangeTime(): Long
}
