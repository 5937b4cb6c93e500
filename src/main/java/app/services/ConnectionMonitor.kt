/*
 * A thin property over ConnectionState.isConnected, for callers that want a Boolean rather than a
 * call.
 */
package app.services

import connectivity.ConnectionState

/** Tells whether the device is online now, asked afresh on every read. */
class ConnectionMonitor(private val connectionState: ConnectionState) {
    val isOnline: Boolean
        get() = connectionState.isConnected()
}
