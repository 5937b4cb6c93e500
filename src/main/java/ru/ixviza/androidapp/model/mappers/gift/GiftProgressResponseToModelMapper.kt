/*
 * Maps the gift progress response to its model, handing each task entry to
 * GiftProgressTaskItemResponseToModelMapper through mapList.
 */
package ru.ixviza.androidapp.model.mappers.gift

import app.util2.mapList
import javax.inject.Inject
import ru.ixviza.androidapp.model.api.gift.GiftProgressModel
import ru.ixviza.androidapp.model.api.gift.response.GiftProgressResponse
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class GiftProgressResponseToModelMapper @Inject constructor(
    private val giftProgressTaskItemResponseToModelMapper: GiftProgressTaskItemResponseToModelMapper
) : EssentialMapper<GiftProgressResponse, GiftProgressModel>() {

    /**
     * Every string field falls back to an empty string and a missing task list to an empty list,
     * so none of them is null in the result; for example a response with only subjectId set yields
     * empty startTime, subjectName, classId and tasks.
     */
    override fun transform(raw: GiftProgressResponse): GiftProgressModel {
        return GiftProgressModel(
            startTime = raw.startTime ?: "",
            subjectId = raw.subjectId ?: "",
            subjectName = raw.subjectName ?: "",
            classId = raw.classId ?: "",
            tasks = raw.tasks?.mapList(giftProgressTaskItemResponseToModelMapper) ?: emptyList()
        )
    }
}
