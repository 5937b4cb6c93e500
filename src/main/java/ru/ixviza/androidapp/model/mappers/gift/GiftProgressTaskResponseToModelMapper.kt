/*
 * Maps a gift progress task response holding a list of entries to its model, reusing the same item
 * mapper that GiftProgressResponseToModelMapper uses.
 */
package ru.ixviza.androidapp.model.mappers.gift

import app.util2.mapList
import javax.inject.Inject
import ru.ixviza.androidapp.model.api.gift.GiftProgressTaskModel
import ru.ixviza.androidapp.model.api.gift.response.GiftProgressTaskResponse
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class GiftProgressTaskResponseToModelMapper @Inject constructor(
    private val giftProgressTaskItemResponseToModelMapper: GiftProgressTaskItemResponseToModelMapper
) : EssentialMapper<GiftProgressTaskResponse, GiftProgressTaskModel>() {

    /**
     * Unlike GiftProgressResponseToModelMapper, items is mapped directly, without the ?. and
     * emptyList fallback used there.
     */
    override fun transform(raw: GiftProgressTaskResponse): GiftProgressTaskModel {
        return GiftProgressTaskModel(
            items = raw.items.mapList(giftProgressTaskItemResponseToModelMapper)
        )
    }
}
