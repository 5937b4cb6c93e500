// Stand-in for in-app messaging's experiment payload (not served): the experiment that a campaign belongs to.
package z6

class k_2(
    private val experimentId: String,
    private val variantId: String,
    private val triggerEvent: String,
    private val experimentStartTimeMillis: Long,
    private val triggerTimeoutMillis: Long,
    private val timeToLiveMillis: Long
) {
    fun C(): String = experimentId
    fun H(): String = variantId
    fun F(): String = triggerEvent
    fun D(): Long = experimentStartTimeMillis
    fun G(): Long = triggerTimeoutMillis
    fun E(): Long = timeToLiveMillis

    override fun toString(): String = "ExperimentPayload($experimentId, $variantId)"
}
