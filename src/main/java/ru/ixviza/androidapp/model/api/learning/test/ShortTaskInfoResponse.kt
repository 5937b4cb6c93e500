/*
 * Per-task summary of flags and marks; maxMark is the only non-nullable field, while userMark may
 * be null.
 */
package ru.ixviza.androidapp.model.api.learning.test

data class ShortTaskInfoResponse(
    val answerExists: Boolean?,
    val answerValid: Boolean?,
    val answerViewed: Boolean?,
    val number: Int?,
    val taskSkipped: Boolean?,
    val title: String?,
    val uuid: String?,
    val maxMark: Int,
    val userMark: Int?
)
