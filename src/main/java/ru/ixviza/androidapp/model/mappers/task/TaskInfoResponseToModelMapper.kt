/*
 * Maps a full task response to TaskInfo: it resolves the select type, stores it on the injected
 * option mapper, then maps each option through that mapper.
 */
package ru.ixviza.androidapp.model.mappers.task

import javax.inject.Inject

import app.util2.mapList

import ru.ixviza.androidapp.model.api.learning.test.TaskInfoResponse
import ru.ixviza.androidapp.model.domain.learning.test.OptionsSelectType
import ru.ixviza.androidapp.model.domain.learning.test.TaskInfo
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class TaskInfoResponseToModelMapper @Inject constructor(
    private val mapperToOptionModel: OptionResponseToModelMapper
) : EssentialMapper<TaskInfoResponse, TaskInfo>() {
    override fun transform(raw: TaskInfoResponse): TaskInfo {
        // A missing optionSelectType throws NullPointerException before anything else is mapped.
        val optionsSelectType = OptionsSelectType.byName(raw.optionSelectType!!)
        // Must come before the options mapping below, because OptionResponseToModelMapper reads
        // this value inside transform.
        mapperToOptionModel.selectType = optionsSelectType

        // A null answerVariations stays null while null entries inside it are dropped; missing
        // options map to an empty list.
        return TaskInfo(
            answerExists = raw.answerExists ?: false,
            answerValid = raw.answerValid ?: false,
            answerVariations = raw.answerVariations?.filterNotNull(),
            answerViewed = raw.answerViewed ?: false,
            manualInputUser = raw.manualInputUser,
            optionSelectType = optionsSelectType,
            options = (raw.options ?: emptyList()).mapList(mapperToOptionModel),
            taskSkipped = raw.taskSkipped ?: false,
            title = raw.title ?: "",
            titleContainsHtml = raw.titleContainsHtml ?: false,
            uuid = raw.uuid ?: "",
            solutionExists = raw.solutionExists ?: false,
            maxMark = raw.maxMark,
            userMark = raw.userMark
        )
    }
}
