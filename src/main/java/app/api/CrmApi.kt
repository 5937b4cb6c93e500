/*
 * Posts a CRM banner campaign as the request body; only success or failure comes back.
 */
package app.api

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import ru.ixviza.androidapp.model.domain.banner.CrmBannerModel

interface CrmApi {
    @POST("crm/campaign")
    fun sendCampaign(@Body campaign: CrmBannerModel): Completable
}
