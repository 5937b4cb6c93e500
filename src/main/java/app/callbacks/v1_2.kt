package app.callbacks

import io.reactivex.Maybe

/**
 * The rate limiter of in-app messaging: [c] caches the stored counters ([r1_2]) in memory until
 * they change; [b] tells whether a counter's period has run out, so that it starts again.
 */
class v1_2(private val clock: () -> Long = System::currentTimeMillis) {

    /** The counters read last; empty until read, and emptied when they change. */
    @JvmField
    var c: Maybe<r1_2> = Maybe.empty()

    /** True when the period of [counter] under [limit] is over (older than its time to live). */
    fun b(counter: q1_2, limit: g7.n_2): Boolean = clock() - counter.startTimeEpoch > limit.timeToLiveMillis
}
