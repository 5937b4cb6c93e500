/*
 * Maps the gift settings response to its model; it has no dependencies and is injected into
 * GiftResponseToModelMapper.
 */
package ru.ixviza.androidapp.model.mappers.gift

import javax.inject.Inject
import ru.ixviza.androidapp.model.api.gift.GiftParamsModel
import ru.ixviza.androidapp.model.api.gift.response.GiftParamsResponse
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class GiftParamsResponseToModelMapper @Inject constructor() :
    EssentialMapper<GiftParamsResponse, GiftParamsModel>() {

    /**
     * A missing enabled flag counts as false, so gifts are treated as off unless the response says
     * otherwise; giftScreen is passed through with no default.
     */
    override fun transform(raw: GiftParamsResponse): GiftParamsModel {
        return GiftParamsModel(
            enabled = raw.enabled ?: false,
            giftScreen = raw.giftScreen
        )
    }
}
