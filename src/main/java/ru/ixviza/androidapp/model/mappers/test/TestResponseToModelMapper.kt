/*
 * Builds a TestModel from a test response. Task summaries go through ShortTaskInfoResponseToModel
 * and optional properties through the properties mapper; for tests without a diagnosticUuid the
 * finished flag is derived from the mapped tasks, otherwise it comes from the response.
 */
package ru.ixviza.androidapp.model.mappers.test

import javax.inject.Inject

import app.util2.mapList

import ru.ixviza.androidapp.model.api.learning.test.TestResponse
import ru.ixviza.androidapp.model.api.learning.test.TestType
import ru.ixviza.androidapp.model.domain.learning.test.ShortTaskInfo
import ru.ixviza.androidapp.model.domain.learning.test.TestModel
import ru.ixviza.androidapp.model.mappers.EssentialMapper
import ru.ixviza.androidapp.model.mappers.task.MapperResponsePropertiesToModelProperties
import ru.ixviza.androidapp.model.mappers.task.ShortTaskInfoResponseToModel

class TestResponseToModelMapper @Inject constructor(
    private val mapperToShortTaskInfo: ShortTaskInfoResponseToModel,
    private val mapperResponsePropertiesToModelProperties: MapperResponsePropertiesToModelProperties
) : EssentialMapper<TestResponse, TestModel>() {
    override fun transform(raw: TestResponse): TestModel {

        // a failed task mapping is logged and leaves tasks null
        val tasks: List<ShortTaskInfo>? = try {
            (raw.tasks ?: emptyList()).mapList(mapperToShortTaskInfo)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }

        // tasks!! throws NullPointerException if that mapping failed, so the failure still aborts
        // after its stack trace prints; complexity and the counts are required too.
        return TestModel(
            complexity = raw.complexity!!,
            tasks = tasks!!,
            tasksAnswerExistsCount = raw.tasksAnswerExistsCount!!,
            tasksAnswerValidCount = raw.tasksAnswerValidCount!!,
            tasksCount = raw.tasksCount!!,
            topicUuid = raw.topicUuid,
            diagnosticUuid = raw.diagnosticUuid,
            testFinished = if (raw.diagnosticUuid == null) {
                // Counts tasks whose completed flag is true and compares the total with
                // tasksCount: with tasksCount 5, four completed gives false and five gives true.
                tasks.fold(0) { counter: Int, item: ShortTaskInfo ->
                    counter + if (item.completed) 1 else 0
                } == raw.tasksCount
            } else {
                // Diagnostic tests take the server's flag, which must then be present.
                raw.testFinished!!
            },
            testIcon = raw.testIcon ?: "",
            tasksAnswerViewedCount = raw.tasksAnswerViewedCount ?: 0,
            type = TestType.getType(raw.type),
            properties = raw.properties?.let { r ->
                mapperResponsePropertiesToModelProperties.apply(r)
            }
        )
    }
}
