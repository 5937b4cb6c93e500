/*
 * Carries a test's summary from the API: tasks, answer counts by state, topic and diagnostic
 * UUIDs, finish flag and type.
 */
package ru.ixviza.androidapp.model.api.learning.test

/**
 * The raw type string maps to a TestType through TestType.getType.
 */
data class TestResponse(
        val complexity: String?,
        val tasks: List<ShortTaskInfoResponse>?,
        val tasksAnswerExistsCount: Int?,
        val tasksAnswerValidCount: Int?,
        val tasksCount: Int?,
        val topicUuid: String?,
        val diagnosticUuid: String?,
        val testFinished: Boolean?,
        val testIcon: String?,
        val tasksAnswerViewedCount: Int?,
        val type: String?,
        val properties: Properties?
)
