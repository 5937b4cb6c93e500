/*
 * Carries one task's data from the API: its title and options, the user's answer and marks, and
 * status flags.
 */
package ru.ixviza.androidapp.model.api.learning.test

import ru.ixviza.androidapp.model.api.learning.OptionResponse

/**
 * All fields except maxMark are nullable, so callers must handle missing values.
 */
data class TaskInfoResponse(
    val answerExists: Boolean?,
    val answerValid: Boolean?,
    val answerVariations: List<String>?,
    val answerViewed: Boolean?,
    val manualInputUser: String?,
    val optionSelectType: String?,
    val options: List<OptionResponse>?,
    val taskSkipped: Boolean?,
    val title: String?,
    val titleContainsHtml: Boolean?,
    val uuid: String?,
    val solutionExists: Boolean?,
    val maxMark: Int,
    val userMark: Int?,
)
