/*
 * Reduces a stored blacklisted-banner row to its campaign code string, the reverse of
 * CampaignCodeToEntityMapper, so blacklisted codes can be handled as plain strings.
 */
package ru.ixviza.androidapp.model.mappers.banners

import javax.inject.Inject
import ru.ixviza.androidapp.model.db.banners.BlackListBannerEntity
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class BlackListEntityToModelMapper @Inject constructor() :
    EssentialMapper<BlackListBannerEntity, String>() {

    override fun transform(raw: BlackListBannerEntity): String {
        return raw.campaignCode
    }
}
