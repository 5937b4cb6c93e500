// Stand-in for in-app messaging's rate limit model (not served): at most [limit] events per [timeToLiveMillis] for one key.
package g7

class n_2(
    @JvmField val limiterKey: String,
    private val limit: Long,
    @JvmField val timeToLiveMillis: Long
) {
    /** The number of events allowed within one period. */
    fun a(): Long = limit
}
