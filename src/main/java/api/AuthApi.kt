/*
 * Declares the Retrofit calls for SMS sign-in, sign-up and the user's profile. Single calls yield
 * one parsed response body; Completable calls yield only success or failure.
 */
package api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.ixviza.androidapp.model.api.auth.ProfileSaveRequest
import ru.ixviza.androidapp.model.api.auth.ReSendSmsRequest
import ru.ixviza.androidapp.model.api.auth.SendSmsRequest
import ru.ixviza.androidapp.model.api.auth.SignUpRequest
import ru.ixviza.androidapp.model.api.auth.SignUpResponse
import ru.ixviza.androidapp.model.api.auth.SmsDataResponse
import ru.ixviza.androidapp.model.api.auth.UserDataResponse

/**
 * Sign-in by SMS code and the user's own profile. The SMS and sign-up calls go without a token.
 */
interface AuthApi {
    /**
     * This fixed header is sent on every request of the method; the profile and logout calls lack
     * it.
     */
    @POST("auth/sms")
    @retrofit2.http.Headers("No-Authorization: true")
    fun sendSms(@Body request: SendSmsRequest): Single<SmsDataResponse>

    @POST("auth/sms/resend")
    @retrofit2.http.Headers("No-Authorization: true")
    fun resendSms(@Body request: ReSendSmsRequest): Single<SmsDataResponse>

    @POST("auth/signup")
    @retrofit2.http.Headers("No-Authorization: true")
    fun signUp(@Body request: SignUpRequest): Single<SignUpResponse>

    /**
     * Saving the profile answers with the same response type as signUp.
     */
    @POST("profile")
    fun saveProfile(@Body request: ProfileSaveRequest): Single<SignUpResponse>

    @GET("profile")
    fun getUser(): Single<UserDataResponse>

    /**
     * No body is sent and none is read back.
     */
    @POST("auth/logout")
    fun logout(): Completable
}
