/*
 * Declares the subscription calls: QR activation, reading subjects and levels, restoring and
 * refreshing purchases, and saving chosen subjects. Restore, refresh and save return only
 * completion.
 */
package api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.ixviza.androidapp.model.api.auth.SaveSelectedSubjectsRequest
import ru.ixviza.androidapp.model.api.payment.ActivateQrCodeResponse
import ru.ixviza.androidapp.model.api.payment.SubscriptionSubjectsResponse
import ru.ixviza.androidapp.model.api.payment.UserSubscriptionLevelsResponse

interface SubscriptionSubjectsApi {
    /**
     * Retrofit URL-encodes the code before it goes into the path.
     */
    @POST("subscriptions/qr/{code}")
    fun activateQrCode(@Path("code") code: String): Single<ActivateQrCodeResponse>

    @GET("subscriptions/subjects")
    fun getSubscriptionSubjects(): Single<SubscriptionSubjectsResponse>

    @GET("subscriptions/levels")
    fun getUserSubscriptionLevels(): Single<UserSubscriptionLevelsResponse>

    @POST("subscriptions/restore")
    fun restorePurchases(): Completable

    @POST("subscriptions/refresh")
    fun refreshSubscriptions(): Completable

    /**
     * Same path as getSubscriptionSubjects; POST rather than GET makes it the save.
     */
    @POST("subscriptions/subjects")
    fun saveSelectedSubjects(@Body request: SaveSelectedSubjectsRequest): Completable
}
