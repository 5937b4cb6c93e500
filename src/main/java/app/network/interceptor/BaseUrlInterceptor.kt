/*
 * Rewrites each request to point at the host currently chosen by CurrentHostProvider, reading it
 * on every call so a host switch applies to the next request.
 */
package app.network.interceptor

import app.host.CurrentHostProvider
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Provide server url to Retrofit
 */
class BaseUrlInterceptor @Inject constructor(
    private val hostInteractor: CurrentHostProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val url = hostInteractor.currentHost.url
        // null when the host url can't be parsed
        val newHttpUrl: HttpUrl? = url.toHttpUrlOrNull()

        if (newHttpUrl == null) {
            return chain.proceed(request)
        }

        val newUrl: HttpUrl = with(request.url.newBuilder()) {
            scheme(newHttpUrl.scheme)
            host(newHttpUrl.host)
            port(newHttpUrl.port)
        }.build()

        with(request.newBuilder()) {
            url(newUrl)
            return chain.proceed(build())
        }
    }

}
