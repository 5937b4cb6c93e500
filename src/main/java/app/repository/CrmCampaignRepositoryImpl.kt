/*
 * Resets progress by mapping the banner code to a CRM campaign model and returning the API's
 * Completable unchanged.
 */
package app.repository

import app.api.CrmApi
import io.reactivex.Completable
import ru.ixviza.androidapp.model.mappers.banners.CrmCampaignCodeToModelMapper

class CrmCampaignRepositoryImpl(
    val crmApi: CrmApi,
    val mapperToCrmCampaignModel: CrmCampaignCodeToModelMapper
) : ResetRepository {

    override fun resetProgress(bannerCode: String): Completable {
        return crmApi.sendCampaign(
            mapperToCrmCampaignModel(bannerCode)
        )
    }
}
