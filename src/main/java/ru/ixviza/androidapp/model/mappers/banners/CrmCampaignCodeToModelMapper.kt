/*
 * Wraps a campaign code string in a CrmBannerModel, passing the string as the only constructor
 * argument without any validation or trimming.
 */
package ru.ixviza.androidapp.model.mappers.banners

import javax.inject.Inject
import ru.ixviza.androidapp.model.domain.banner.CrmBannerModel
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class CrmCampaignCodeToModelMapper @Inject constructor() :
    EssentialMapper<String, CrmBannerModel>() {

    override fun transform(raw: String): CrmBannerModel {
        return CrmBannerModel(raw)
    }
}
