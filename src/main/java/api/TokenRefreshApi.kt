/*
 * Returns an unexecuted Call, so the caller chooses execute or enqueue. The response body has the
 * same type that signUp returns.
 */
package api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import ru.ixviza.androidapp.model.api.auth.RefreshTokenRequest
import ru.ixviza.androidapp.model.api.auth.SignUpResponse

/**
 * Called synchronously from TokenRefreshInterceptor, so it returns a plain Call; the answer carries
 * the new credentials.
 */
interface TokenRefreshApi {
    @POST("auth/refresh")
    @retrofit2.http.Headers("No-Authorization: true")
    fun refreshToken(@Body request: RefreshTokenRequest): Call<SignUpResponse>
}
