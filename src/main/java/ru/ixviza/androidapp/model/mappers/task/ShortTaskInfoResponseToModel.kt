/*
 * Maps a task summary response to ShortTaskInfo, passing the mark fields through as they are.
 */
package ru.ixviza.androidapp.model.mappers.task

import javax.inject.Inject

import ru.ixviza.androidapp.model.api.learning.test.ShortTaskInfoResponse
import ru.ixviza.androidapp.model.domain.learning.test.ShortTaskInfo
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class ShortTaskInfoResponseToModel @Inject constructor() :
    EssentialMapper<ShortTaskInfoResponse, ShortTaskInfo>() {
    /**
     * Each field read with !! throws NullPointerException when absent, which
     * TestResponseToModelMapper catches; answerViewed and taskSkipped default to false instead.
     */
    override fun transform(raw: ShortTaskInfoResponse): ShortTaskInfo = ShortTaskInfo(
        answerExists = raw.answerExists!!,
        answerValid = raw.answerValid!!,
        answerViewed = raw.answerViewed ?: false,
        number = raw.number!!,
        taskSkipped = raw.taskSkipped ?: false,
        title = raw.title!!,
        uuid = raw.uuid!!,
        maxMark = raw.maxMark,
        userMark = raw.userMark,

        )

}
