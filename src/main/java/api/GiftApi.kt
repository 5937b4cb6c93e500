/*
 * Reads the user's gift info with GET and writes gift parameters and progress back with PUT. The
 * writes return no body, so callers learn only success or failure.
 */
package api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import ru.ixviza.androidapp.model.api.gift.request.UpdateGiftParamsRequest
import ru.ixviza.androidapp.model.api.gift.request.UpdateGiftProgressRequest
import ru.ixviza.androidapp.model.api.gift.response.GiftResponse

interface GiftApi {
    @GET("gifts")
    fun getGiftsInfo(): Single<GiftResponse>

    @PUT("gifts/params")
    fun updateGiftParams(@Body request: UpdateGiftParamsRequest): Completable

    @PUT("gifts/progress")
    fun updateGiftProgress(@Body request: UpdateGiftProgressRequest): Completable
}
