/*
 * connected is seeded once from the active network and then kept current through the
 * default-network callback registered here. isConnected reads the field directly.
 */
package connectivity

import android.content.Context
import android.net.ConnectivityManager

/**
 * Follows the device's network through [NetworkStateCallback], starting from the network that is
 * active when it is created.
 */
class NetworkState(context: Context) : ConnectionState {

    /**
     * Volatile, so a write made on one thread is seen by isConnected on any other.
     */
    @Volatile
    var connected: Boolean = false

    init {
        // Without the service, connected stays false and no callback is registered.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (manager != null) {
            @Suppress("DEPRECATION")
            connected = manager.activeNetworkInfo?.isConnected == true
            manager.registerDefaultNetworkCallback(NetworkStateCallback(this))
        }
    }

    override fun isConnected(): Boolean = connected
}
