/*
 * Copies system network callbacks into the shared NetworkState: connected becomes true when a
 * network becomes available and false when a network is lost.
 */
package connectivity

import android.net.ConnectivityManager
import android.net.Network

class NetworkStateCallback(
    private val state: NetworkState,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        state.connected = true
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        state.connected = false
    }
}
