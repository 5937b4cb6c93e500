package app.network.interceptor

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.prefs2.AppPreferences

/**
 * Interceptor adds token if it is presented. By default token header is "Authorization: Bearer {token}",
 * but if request has "No-Authorization" header, skipping it.
 */
class AuthInterceptor @Inject constructor(private val userPreferences: AppPreferences) : Interceptor {

    companion object {
        @JvmField
        val authHeaderBuilder = AuthHeaderBuilder()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // No-Authorization is only a marker: it is stripped below and never reaches the server.
        if (request.header("No-Authorization") == null) {
            request = authHeaderBuilder.withBearerToken(request, userPreferences.token.value)
        } else {
            request = request.newBuilder().removeHeader("No-Authorization").build()
        }
        return chain.proceed(request)
    }

    class AuthHeaderBuilder {

        /**
         * Drops any existing Authorization header first, so the request leaves with exactly one.
         */
        fun withBearerToken(request: Request, token: String): Request {
            return request.newBuilder()
                .removeHeader("Authorization")
                .addHeader("Authorization", "Bearer $token")
                .build()
        }
    }

}
