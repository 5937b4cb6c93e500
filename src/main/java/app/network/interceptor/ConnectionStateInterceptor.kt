/*
 * Stops a request before it reaches the network by throwing ConnectionLostException when
 * ConnectionState reports no connection, and otherwise passes it on unchanged.
 */
package app.network.interceptor

import connectivity.ConnectionLostException
import connectivity.ConnectionState
import okhttp3.Interceptor
import okhttp3.Response

class ConnectionStateInterceptor(
  private val connectionState: ConnectionState
) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    if (!connectionState.isConnected()) {
      throw ConnectionLostException()
    }

    return chain.run {
      proceed(request())
    }
  }
}
