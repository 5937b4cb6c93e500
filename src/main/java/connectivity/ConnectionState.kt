/*
 * A single boolean query with no listener, so callers poll it.
 */
package connectivity

/**
 * Tells whether the device has a network now; checked before each call and each retry.
 */
interface ConnectionState {
    fun isConnected(): Boolean
}
