/*
 * saveCount takes no argument, so the count to save comes from the implementation.
 */
package app.counter2

/**
 * Remembers the session count at which the rate-app prompt was last shown.
 */
interface UpdateRateShowSessionCount {
    fun saveCount()
}
