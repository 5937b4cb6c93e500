/*
 * Adds a fixed X-App-Version header to every outgoing request by copying the request, appending
 * the header, and passing the copy down the chain.
 */
package app.network.interceptor

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class AppVersionHeaderInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.run {
            val requestBuilder = request().newBuilder()
            with(requestBuilder) {
                addHeader("X-App-Version", "1.8.1")
            }
            chain.proceed(requestBuilder.build())
        }
    }
}
