// Stand-in for in-app messaging's log and argument helpers (not served): logs through the library's log helper c0.q_2.
package common

object Util {
    @JvmStatic fun logDebug(message: String) = c0.q_2.k(message)
    @JvmStatic fun logError(message: String) = c0.q_2.l(message)
    @JvmStatic fun logInfo(message: String) = c0.q_2.m(message)
    @JvmStatic fun logWarning(message: String) = c0.q_2.n(message)

    /** Fails for a negative [value], naming it [name]. */
    @JvmStatic
    fun checkNonnegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}
