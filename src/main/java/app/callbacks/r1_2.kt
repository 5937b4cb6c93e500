package app.callbacks

/**
 * The stored rate limits of in-app messaging: one counter for each limiter key.
 */
class r1_2(@JvmField val counters: Map<String, q1_2>) {

    /** The counter of [limiterKey], or [default] when none is stored. */
    fun counterOr(limiterKey: String, default: q1_2): q1_2 = counters[limiterKey] ?: default
}
