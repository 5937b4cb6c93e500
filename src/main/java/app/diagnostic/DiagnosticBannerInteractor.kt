package app.diagnostic

import app.banners.BlackListBannerInteractor
import app.repository.TestRepository
import io.reactivex.Single
import javax.inject.Inject
import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerModel
import ru.ixviza.androidapp.model.domain.learning.test.Diagnostic
import ru.ixviza.androidapp.model.domain.learning.test.TestModel

class DiagnosticBannerInteractor @Inject constructor(
    val testRepository: TestRepository,
    private val blackListBannerInteractor: BlackListBannerInteractor,
) {

    fun loadDiagnosticBanner(uuid: String): Single<DiagnosticBannerModel> {
        // Emits once both the banner and the black list are available; an error from either fails
        // the result.
        return Single.zip(
            testRepository.getDiagnosticBanner(uuid),
            blackListBannerInteractor.getBlackList(),
            { diagnosticBanner, blackListBanner ->
                return@zip diagnosticBanner.apply {
                    // The banner from the repository is changed in place rather than copied.
                    this.blackListBanner = blackListBanner
                }
            }
        )
    }

    /** The diagnostics of a user class, for the diagnostic list. */
    fun getDiagnostics(classUuid: String): Single<List<Diagnostic>> {
        return testRepository.getDiagnostics(classUuid)
    }

    fun getTest(diagnosticUuid: String): Single<TestModel> {
        return testRepository.getFinalTest(diagnosticUuid)
    }
}
