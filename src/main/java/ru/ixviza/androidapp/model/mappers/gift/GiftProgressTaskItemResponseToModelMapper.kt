/*
 * Maps one gift progress task entry from the response to its model, giving each missing field a
 * fixed default.
 */
package ru.ixviza.androidapp.model.mappers.gift

import javax.inject.Inject
import ru.ixviza.androidapp.model.api.gift.GiftProgressTaskItemModel
import ru.ixviza.androidapp.model.api.gift.ProgressTaskItemStatusType
import ru.ixviza.androidapp.model.api.gift.response.GiftProgressTaskItemResponse
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class GiftProgressTaskItemResponseToModelMapper @Inject constructor() :
    EssentialMapper<GiftProgressTaskItemResponse, GiftProgressTaskItemModel>() {

    /**
     * Defaults are id 0, status LOCKED, empty completedTime, and false for both giftTaken and
     * giftShown, so an entry with no fields at all reads as a locked task whose gift was neither
     * taken nor shown.
     */
    override fun transform(raw: GiftProgressTaskItemResponse): GiftProgressTaskItemModel {
        return GiftProgressTaskItemModel(
            id = raw.id ?: 0,
            status = raw.status ?: ProgressTaskItemStatusType.LOCKED,
            completedTime = raw.completedTime ?: "",
            giftTaken = raw.giftTaken ?: false,
            giftShown = raw.giftShown ?: false
        )
    }
}
