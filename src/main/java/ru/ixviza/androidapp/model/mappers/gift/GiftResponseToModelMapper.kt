/*
 * Builds the top-level gift model from a response by delegating its two parts to the params and
 * progress mappers.
 */
package ru.ixviza.androidapp.model.mappers.gift

import app.util2.mapItem
import javax.inject.Inject
import ru.ixviza.androidapp.model.api.gift.GiftModel
import ru.ixviza.androidapp.model.api.gift.response.GiftResponse
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class GiftResponseToModelMapper @Inject constructor(
    private val giftParamsResponseToModelMapper: GiftParamsResponseToModelMapper,
    private val giftProgressResponseToModelMapper: GiftProgressResponseToModelMapper
) : EssentialMapper<GiftResponse, GiftModel>() {

    /**
     * Each part is mapped only when present, through ?.; a missing params or progress stays null
     * in the model rather than getting a default, so callers must handle either being null.
     */
    override fun transform(raw: GiftResponse): GiftModel {
        return GiftModel(
            params = raw.params?.mapItem(giftParamsResponseToModelMapper),
            progress = raw.progress?.mapItem(giftProgressResponseToModelMapper)
        )
    }
}
