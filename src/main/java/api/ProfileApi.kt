/*
 * Fetches the user's purchase statuses as a list in one GET.
 */
package api

import io.reactivex.Single
import retrofit2.http.GET
import ru.ixviza.androidapp.model.domain.profile.PurchaseStatus

interface ProfileApi {
    @GET("profile/purchases")
    fun getPurchaseStatuses(): Single<List<PurchaseStatus>>
}
