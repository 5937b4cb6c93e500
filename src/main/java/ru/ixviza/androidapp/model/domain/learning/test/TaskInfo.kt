/*
 * Holds one test task's text, options, answer state and marks.
 */
package ru.ixviza.androidapp.model.domain.learning.test

import ru.ixviza.androidapp.model.domain.learning.OptionModel

/**
 * The three answer flags and userMark are var and can be updated in place; all other fields are
 * fixed.
 */
data class TaskInfo(
    var answerExists: Boolean,
    var answerValid: Boolean,
    val answerVariations: List<String>?,
    var answerViewed: Boolean,
    val manualInputUser: String?,
    val optionSelectType: OptionsSelectType,
    val options: List<OptionModel>,
    val taskSkipped: Boolean,
    val title: String,
    val titleContainsHtml: Boolean,
    val uuid: String,
    val solutionExists: Boolean,
    val maxMark: Int,
    var userMark: Int?
)
