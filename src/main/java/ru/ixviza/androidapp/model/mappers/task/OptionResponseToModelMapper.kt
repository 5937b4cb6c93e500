/*
 * Maps an answer option response to an OptionModel, defaulting missing flags to false and missing
 * strings to empty, and adding the stored select type.
 */
package ru.ixviza.androidapp.model.mappers.task

import javax.inject.Inject

import ru.ixviza.androidapp.model.api.learning.OptionResponse
import ru.ixviza.androidapp.model.domain.learning.OptionModel
import ru.ixviza.androidapp.model.domain.learning.test.OptionsSelectType
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class OptionResponseToModelMapper @Inject constructor() :
    EssentialMapper<OptionResponse, OptionModel>() {
    override fun transform(raw: OptionResponse): OptionModel = OptionModel(
        correct = raw.correct ?: false,
        selected = raw.selected ?: false,
        title = raw.title ?: "",
        uuid = raw.uuid ?: "",
        titleContainsHtml = raw.titleContainsHtml ?: false,
        selectType = selectType

    )

    /**
     * Must be set before transform runs, or reading it throws; TaskInfoResponseToModelMapper sets
     * it once per task before mapping that task's options.
     */
    lateinit var selectType: OptionsSelectType
}
