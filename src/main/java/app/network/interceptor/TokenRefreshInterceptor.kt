/*
 * Watches each response for 401 and 403. On 401 it closes that response, exchanges the stored
 * refresh token for new credentials through a blocking TokenRefreshApi call, saves both tokens to
 * AppPreferences and retries the original request with the new bearer header. A 403 becomes
 * ForbiddenException, and other codes pass through.
 */
package app.network.interceptor

import api.TokenRefreshApi
import exception.ForbiddenException
import exception.RefreshTokenNotFoundException
import javax.inject.Inject
import app.logging.AppLog
import okhttp3.Interceptor
import okhttp3.Response
import app.prefs2.AppPreferences
import ru.ixviza.androidapp.model.api.auth.RefreshTokenRequest

/**
 * Interceptor for refreshing token.
 * If response unauthorized then it will be updated
 */
class TokenRefreshInterceptor @Inject constructor(
    private val tokenRefreshApi: TokenRefreshApi,
    private val userPreferences: AppPreferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        when (response.code) {
            401 -> {
                response.close()
                AppLog.w("Try to update accessToken by request $request")
                val refreshTokenResponse = tokenRefreshApi.refreshToken(
                    RefreshTokenRequest(userPreferences.refreshToken.value)
                ).execute()
                // A 401 from the refresh call itself, or an empty body, ends the flow with
                // RefreshTokenNotFoundException and no retry.
                if (refreshTokenResponse.raw().code == 401) {
                    throw RefreshTokenNotFoundException()
                }
                val credentials = if (refreshTokenResponse.body() == null) {
                    throw RefreshTokenNotFoundException()
                } else {
                    refreshTokenResponse.body()!!.credentials
                }
                // The tokens are stored before the retry so that later requests, which read the
                // token from AppPreferences, get the new pair.
                userPreferences.token.value = credentials?.accessToken!!
                userPreferences.refreshToken.value = credentials!!.refreshToken!!
                // The retry's response is returned without another check, so a second 401 reaches
                // the caller and the refresh runs at most once per request.
                response = with(request.newBuilder()) {
                    val token = credentials.accessToken
                    removeHeader("Authorization")
                    addHeader("Authorization", "Bearer $token")
                    val newRequest = build()
                    chain.proceed(newRequest)
                }
            }
            403 -> {
                response.close()
                throw ForbiddenException()
            }
        }
        return response
    }

}
