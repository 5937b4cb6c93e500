package app.diagnostic

import app.banners.BlackListBannerInteractor
import app.repository.TestRepository
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Maybe
import javax.inject.Inject
import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerModel
import ru.ixviza.androidapp.model.domain.learning.test.Diagnostic
import ru.ixviza.androidapp.model.domain.learning.test.TestModel

class DiagnosticBannerInteractor @Inject constructor(
    val testRepository: TestRepository,
    val blackListBannerInteractor: BlackListBannerInteractor,
) {

    fun loadDiagnosticBanner(uuid: String): Single<DiagnosticBannerModel> {
        // Emits once both the banner and the black list are available; an error from either fails
        // the result.
        return Single.zip(
            testRepository.getDiagnosticBanner(uuid),
            blackListBannerInteractor.getBlackList(),
            { diagnosticBanner, blackListBanner ->
                return@zip diagnosticBanner.run {
                    // A banner the user has already acted on (its campaign code is black-listed) is not shown again.
                    if (linkAction.campaignCode.isNotEmpty() && linkAction.campaignCode in blackListBanner) copy(enabled = false) else this
                }
            }
        )
    }

    /** The diagnostics of a user class, for the diagnostic list. */
    fun getDiagnostics(classUuid: String): Single<List<Diagnostic>> {
        return testRepository.getDiagnostics(classUuid)
    }

    fun getTest(diagnosticUuid: String): Single<TestModel> {
        return testRepository.getTestModel(diagnosticUuid)
    }

    /** The diagnostic starts over: the server opens a new attempt, whose test is returned. */
    fun clearDiagnostic(diagnosticUuid: String): Maybe<TestModel> =
        testRepository.getRetakeTest(diagnosticUuid).toMaybe()

    /** The banner the user has acted on is black-listed, so it is not shown again. */
    fun hideBanner(campaignCode: String): Completable = blackListBannerInteractor.addToBlackList(campaignCode)

    /** The diagnostic banner read again, for the task list's refresh. */
    fun refreshDiagnosticBanner(diagnosticUuid: String): Single<DiagnosticBannerModel> = loadDiagnosticBanner(diagnosticUuid)

    /** The diagnostic's final result (the server closes the attempt and marks the test finished). */
    fun getDiagnosticResult(diagnosticUuid: String): Single<TestModel> =
        testRepository.getFinalTest(diagnosticUuid)

    /** The answer of a task is shown to the user: the task counts as finished on the server. */
    fun answerView(taskUuid: String): Completable = testRepository.finishTest(taskUuid)

    /** The user moves on from a task without answering: finished with no answer, it counts as skipped. */
    fun skipTask(taskUuid: String): Completable = testRepository.finishTest(taskUuid)

    /**
     * The topic's test as this user left it. The app keeps no copy of tests: the server holds the
     * answers and the progress, so this and [requestOnlineTestModel] both read it from there.
     */
    fun loadOfflineTestModel(topicUuid: String): Maybe<TestModel> =
        testRepository.getTrainingTest(topicUuid).toMaybe()

    /** The topic's test read again, for the list's refresh and a new attempt. */
    fun requestOnlineTestModel(topicUuid: String): Maybe<TestModel> =
        testRepository.getTrainingTest(topicUuid).toMaybe()
}
