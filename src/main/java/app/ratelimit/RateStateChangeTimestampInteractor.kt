/*
 * Groups a read, an existence check and an initial write; hasTimestamp lets callers see that no
 * time is set before they set one.
 */
package app.ratelimit

/**
 * When the rate-app state last changed, in epoch milliseconds. The first time the prompt becomes
 * due the time is set, so that the day rules count from then.
 */
interface RateStateChangeTimestampInteractor {
    fun getTimestamp(): Long

    fun hasTimestamp(): Boolean

    fun setInitialTimestamp()
}
