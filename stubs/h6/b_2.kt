// Stand-in for A/B testing's experiment info (not served): one experiment and variant, as a string map and back.
package h6

import java.util.Date

class b_2(
    @JvmField val experimentId: String,
    @JvmField val variantId: String,
    @JvmField val triggerEventName: String,
    @JvmField val experimentStartTime: Date,
    @JvmField val triggerTimeoutInMillis: Long,
    @JvmField val timeToLiveInMillis: Long
) {

    /** The experiment as the string map that [a] reads back. */
    fun b(): HashMap<String, String> = hashMapOf(
        EXPERIMENT_ID to experimentId,
        VARIANT_ID to variantId,
        TRIGGER_EVENT to triggerEventName,
        START_TIME to experimentStartTime.time.toString(),
        TRIGGER_TIMEOUT to triggerTimeoutInMillis.toString(),
        TIME_TO_LIVE to timeToLiveInMillis.toString()
    )

    companion object {
        const val EXPERIMENT_ID = "experimentId"
        const val VARIANT_ID = "variantId"
        const val TRIGGER_EVENT = "triggerEvent"
        const val START_TIME = "experimentStartTime"
        const val TRIGGER_TIMEOUT = "triggerTimeoutMillis"
        const val TIME_TO_LIVE = "timeToLiveMillis"
        private val REQUIRED = listOf(EXPERIMENT_ID, VARIANT_ID, START_TIME, TRIGGER_TIMEOUT, TIME_TO_LIVE)

        /** Throws [a_2] when [map] lacks a required key. */
        @JvmStatic
        @Throws(a_2::class)
        fun c(map: Map<String, String>) {
            val missing = REQUIRED.filter { it !in map }
            if (missing.isNotEmpty()) throw a_2("The experiment lacks the keys $missing")
        }

        /** The experiment that [map] describes; a missing trigger event is the empty name. */
        @JvmStatic
        @Throws(a_2::class)
        fun a(map: Map<String, String>): b_2 {
            c(map)
            try {
                return b_2(
                    map.getValue(EXPERIMENT_ID),
                    map.getValue(VARIANT_ID),
                    map[TRIGGER_EVENT] ?: "",
                    Date(map.getValue(START_TIME).toLong()),
                    map.getValue(TRIGGER_TIMEOUT).toLong(),
                    map.getValue(TIME_TO_LIVE).toLong()
                )
            } catch (e: NumberFormatException) {
                throw a_2("The experiment has a malformed number: ${e.message}")
            }
        }
    }
}
