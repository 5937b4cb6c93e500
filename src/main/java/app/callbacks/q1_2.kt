package app.callbacks

/**
 * One rate limiter counter of in-app messaging: [G] events counted since [startTimeEpoch] (ms).
 */
class q1_2(private val value: Long, @JvmField val startTimeEpoch: Long) {

    /** The number of events counted in the current period. */
    fun G(): Long = value

    /** The counter after one more event, in the same period. */
    fun increment(): q1_2 = q1_2(value + 1, startTimeEpoch)
}
