// Stand-in for the data transport library's transport context (not served): which backend, at which priority, with which extras.
package x1

/**
 * This stub types extras as a String and priority as an Int, whereas the library's
 * TransportContext uses a byte array and a Priority enum.
 */
data class q_2(
    @JvmField val backendName: String,
    @JvmField val priority: Int,
    @JvmField val extras: String?
)
