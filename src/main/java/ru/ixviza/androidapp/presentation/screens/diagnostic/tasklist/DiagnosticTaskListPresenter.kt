package ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist

import android.util.Log
import app.banners.CrmCodeSource
import app.banners.InitialSurveyCodeStorage
import holder.AppComponentHolder
import app.diagnostic3.DiagnosticView
import app.config.ConfigIoException
import io.reactivex.Single
import javax.inject.Inject
import app.inject.Choice
import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerModel
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.taskslist.TaskListPresenter
import app.util2.asyncCompletable
import app.util2.applySchedulers

/**
 * Presenter for the diagnostic task list. It loads the test, the initial-survey banner and the
 * diagnostic banner, and handles banner clicks.
 */
class DiagnosticTaskListPresenter : TaskListPresenter<DiagnosticView>() {

    @Inject
    lateinit var initialSurveyCodeInteractor: InitialSurveyCodeStorage
    @Inject
    lateinit var crmBannerInteractor: CrmCodeSource

    init {
        AppComponentHolder.appComponent.let {
            userPreferences = it.userPreferences.get()
            connectionState = it.connectionStateInteractor.get()
            subscriptionExpiresAtDateInteractor = it.subscriptionExpiresAtDateInteractor.get()
            apiExceptionHandler = it.apiExceptionConsumer.get()
            logout = it.logoutInteractor.get()
            trialDaysInteractor = it.trialPeriodInteractor.get()
            daysLeftInteractor = it.daysLeftInteractor.get()
            router = it.router.get()
            webViewErrorHandler = it.webViewErrorHandler.get()
            testInteractor = it.testInteractor()
            initialSurveyCodeInteractor = it.bannerInteractor.get()
            crmBannerInteractor = it.crmCodeSource.get()
        }
    }

    /**
     * Set only after a successful load. A failed load leaves it false, so a retry fetches again,
     * while repeat calls after success do nothing.
     */
    @JvmField
    var dataLoaded = false

    fun loadScreen() {
        if (dataLoaded.not()) {
            // zip emits only when all three sources succeed. If any one fails, nothing is bound
            // and the retry reloads all three.
            Single.zip(
                testInteractor.getTest(entityUid),
                initialSurveyCodeInteractor.getInitialSurveyCode(entityUid),
                testInteractor.loadDiagnosticBanner(entityUid)
            ) { a, b, c -> Triple(a, b, c) }
                .applySchedulers()
                .doOnSubscribe { viewState.showProgress() }
                .doFinally { viewState.hideProgress() }
                .subscribe(
                { (test, initial, banner) ->
                    dataLoaded = true

                    viewState.bindTest(test)
                    viewState.bindBanner(initial)
                    // Only OfferBanner is shown. Any other banner kind is ignored.
                    if (banner is DiagnosticBannerModel.OfferBanner) {
                        viewState.bindDiagnosticBanner(banner)
                    }

                }, {
                    handleError(it) { loadScreen() }
                })
                .disposeOnDestroy()
        }
    }

    override fun loadData() {
        if (dataLoaded.not()) {
            testInteractor.getTest(entityUid)
                .applySchedulers()
                .doOnSubscribe { viewState.showProgress() }
                .doFinally { viewState.hideProgress() }
                .subscribe({
                    dataLoaded = true

                    viewState.bindTest(it)
                }, {
                    handleError(it) { loadData() }
                })
                .disposeOnDestroy()
        }
    }

    /**
     * Reloads only the diagnostic banner and ignores dataLoaded, so it always runs.
     */
    override fun refresh() {
        testInteractor
            .refreshDiagnosticBanner(entityUid)
            .applySchedulers()
            .subscribe(
                {
                    if (it is DiagnosticBannerModel.OfferBanner) {
                        viewState.bindDiagnosticBanner(it)
                    }
                },
                {
                    handleError(it) { refresh() }
                }
            )
            .disposeOnDestroy()
    }

    fun onResultClick() {
        // testModel.diagnosticUuid must be non-null by this point, otherwise !! throws.
        testInteractor.getDiagnosticResult(testModel.diagnosticUuid!!)
            .applySchedulers()
            .subscribe ({
                viewState.navigateToDiagnosticDetails(entityUid, it)
            }) {
                handleError(ConfigIoException()) { onResultClick() }
            }
            .disposeOnDestroy()
    }

    /**
     * SecondChoice opens staticUrl, FirstChoice sends campaignCode, and ThirdChoice always goes to
     * handleError. An empty URL or code also goes to handleError.
     */
    fun onBannerClick(banner: DiagnosticBannerModel) {
        val staticUrl = banner.linkAction.staticUrl
        val crmCode = banner.linkAction.campaignCode
        val type = banner.linkAction.type
        if (type == Choice.SecondChoice) {
            if (staticUrl.isNotEmpty()) {
                if (staticUrl.containsDeepLink()) {
                    viewState.navigateToMainScreenForDeeplink(staticUrl)
                } else {
                    viewState.openLink(staticUrl)
                }
            } else {
                handleError(ConfigIoException()) { onBannerClick(banner) }
            }
        } else if (type == Choice.FirstChoice) {
            if (crmCode.isNotEmpty()) {
                crmBannerInteractor.sendCrmCode(crmCode)
                    .asyncCompletable()
                    .subscribe({}, {
                        Log.e("CrmBanner", "Failed to send crm: $it")
                    })
                    .disposeOnDestroy()
                viewState.changeButtonOnClick(banner)
                testInteractor.blackListBannerInteractor.addToBlackList(crmCode)
                    .asyncCompletable()
                    .subscribe()
                    .disposeOnDestroy()
            } else {
                handleError(ConfigIoException()) { onBannerClick(banner) }
            }
        } else if (type == Choice.ThirdChoice) {
            handleError(ConfigIoException()) { onBannerClick(banner) }
        }
    }

}
