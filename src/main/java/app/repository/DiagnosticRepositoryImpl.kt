/*
 * Serves tests, task info and diagnostics from TestApi and turns each response into a domain model
 * with the injected mappers. Answers, scores and start or finish signals go back as Completables
 * built straight from the API. The diagnostic banner takes a separate path: its config comes from
 * DiagnosticBannerConfigInteractor and is mapped in two steps.
 */
package app.repository

import app.api.MaximaApi
import app.api.TestApi
import app.banners.DiagnosticBannerConfigInteractor
import app.gift2.MappingFunction
import app.mapping.BannerConfigMappers
import app.rx.ResultMapper
import app.util2.mapSingle
import io.reactivex.Completable
import io.reactivex.Single
import ru.ixviza.androidapp.model.api.learning.test.AnswerTaskRequest
import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerModel
import ru.ixviza.androidapp.model.domain.learning.test.Diagnostic
import ru.ixviza.androidapp.model.domain.learning.test.TaskInfo
import ru.ixviza.androidapp.model.domain.learning.test.TestModel
import ru.ixviza.androidapp.model.mappers.banners.DiagnosticBannerResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.task.TaskInfoResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.test.DiagnosticResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.test.TestResponseToModelMapper

class DiagnosticRepositoryImpl(
    val testApi: TestApi,
    val maximaApi: MaximaApi,
    val diagnosticMapper: DiagnosticResponseToModelMapper,
    val mapperToTest: TestResponseToModelMapper,
    val mapperToTaskInfo: TaskInfoResponseToModelMapper,
    val diagnosticBannerConfigInteractor: DiagnosticBannerConfigInteractor,
    val diagnosticBannerMapper: DiagnosticBannerResponseToModelMapper,
) : TestRepository {

    override fun getTestModel(diagnosticUuid: String): Single<TestModel> {
        // getTestModel, getTrainingTest, getFinalTest, getRetakeTest and getTestForReview all map
        // through mapperToTest, so changing that mapper changes all five.
        return testApi.getTest(diagnosticUuid)
            .mapSingle(mapperToTest)
    }

    override fun getTrainingTest(topicUuid: String): Single<TestModel> {
        return testApi.getTrainingTest(topicUuid)
            .mapSingle(mapperToTest)
    }

    override fun getTaskInfo(taskUuid: String): Single<TaskInfo> {
        return testApi.getTaskInfo(taskUuid)
            .mapSingle(mapperToTaskInfo)
    }

    override fun getFinalTest(diagnosticUuid: String): Single<TestModel> {
        return testApi.getFinalTest(diagnosticUuid)
            .mapSingle(mapperToTest)
    }

    override fun getRetakeTest(diagnosticUuid: String): Single<TestModel> {
        return testApi.getRetakeTest(diagnosticUuid)
            .mapSingle(mapperToTest)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getDiagnostics(classUuid: String): Single<List<Diagnostic>> {
        // The list goes through MappingFunction with index 4, and the cast assumes it returns a
        // list of Diagnostic.
        return testApi.getDiagnosticList(classUuid)
            .map(MappingFunction(this, 4)) as Single<List<Diagnostic>>
    }

    override fun setScore(taskUuid: String, score: Int?): Completable {
        // Only the score slot of AnswerTaskRequest is filled, and answers and text are sent as
        // null. A null score therefore sends a request with all three fields null.
        return testApi.setScore(
            taskUuid,
            AnswerTaskRequest(null, null, score)
        )
    }

    override fun submitTest(taskUuid: String, answers: Set<String>?, answerText: String?): Completable {
        // This mirrors setScore: answers and free text fill the first two slots and the score
        // stays null. Either argument may itself be null.
        return testApi.submitAnswer(
            taskUuid,
            AnswerTaskRequest(answers, answerText, null)
        )
    }

    override fun getTestForReview(topicUuid: String): Single<TestModel> {
        return testApi.getTestForReview(topicUuid)
            .mapSingle(mapperToTest)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getDiagnosticBanner(uuid: String): Single<DiagnosticBannerModel> {
        // Order matters here: CONFIG_MAPPER runs on the raw config first. ResultMapper with index
        // 2 then works on its output before the cast to DiagnosticBannerModel.
        return diagnosticBannerConfigInteractor.getBannerConfig(uuid)
            .map(BannerConfigMappers.CONFIG_MAPPER)
            .map(ResultMapper(this, 2)) as Single<DiagnosticBannerModel>
    }

    override fun startTest(taskUuid: String): Completable {
        // startTest and finishTest pass the uuid straight to the API with no mapping.
        return testApi.startTask(taskUuid)
    }

    override fun finishTest(taskUuid: String): Completable {
        return testApi.finishTask(taskUuid)
    }
}
