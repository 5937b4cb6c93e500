package app.network.interceptor

import com.google.gson.Gson
import exception.RefreshTokenNotFoundException
import javax.inject.Inject
import javax.inject.Singleton
import app.logging.AppLog
import okhttp3.Interceptor
import okhttp3.Response
import ru.ixviza.androidapp.domain.network.api.ApiException

/**
 * Network api errors interceptor
 * We handle UNAUTHORISED status code for refresh token flow
 * And throw all other exception
 */
@Singleton
class ErrorResponseInterceptor @Inject constructor(
    private val gson: Gson
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val response = chain.proceed(request)

        var exception: Throwable? = null

        if (!response.isSuccessful) {
            val status = response.code

            // Only statuses 400 through 415 become exceptions; other failures, such as 5xx, are
            // returned to the caller unchanged.
            if (status in 400..415) {
                // peekBody reads a copy without consuming the body, and Long.MAX_VALUE sets no
                // size limit.
                val rawJson = response.peekBody(Long.MAX_VALUE).string()

                AppLog.info("Got error: $rawJson")

                // A 401 body is parsed straight into RefreshTokenNotFoundException; an empty body
                // gives one without a message.
                if (status == 401) {
                    exception = gson.fromJson(rawJson, RefreshTokenNotFoundException::class.java)
                        ?: RefreshTokenNotFoundException()
                } else {
                    exception = ApiException(status, rawJson, "")
                }
            }
        }

        return if (exception != null) {
            response.close()
            throw exception
        } else {
            response
        }
    }

}
