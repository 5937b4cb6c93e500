/*
 * Wraps a campaign code string in a new BlackListBannerEntity for storage, as the constructor's
 * only argument; BlackListEntityToModelMapper reads the code back out again.
 */
package ru.ixviza.androidapp.model.mappers.banners

import javax.inject.Inject
import ru.ixviza.androidapp.model.db.banners.BlackListBannerEntity
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class CampaignCodeToEntityMapper @Inject constructor() :
    EssentialMapper<String, BlackListBannerEntity>() {

    override fun transform(raw: String): BlackListBannerEntity {
        return BlackListBannerEntity(raw)
    }
}
