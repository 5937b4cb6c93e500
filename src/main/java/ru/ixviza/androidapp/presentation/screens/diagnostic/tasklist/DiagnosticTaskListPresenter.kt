/*
 * Loads a diagnostic's test, initial survey code and banner for the task list screen, and handles
 * clicks on the result and on banners. The init block fills the base presenter's fields and the
 * two interactors from the app component, so they are set as soon as the presenter is built. The
 * diagnostic's id is read from the title. loadScreen and loadData share the dataLoaded flag, so
 * once either of them succeeds, neither requests again. On failure, handleError gets a retry
 * lambda that calls the same method again.
 */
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
import app.util2.asyncSingle

class DiagnosticTaskListPresenter : TaskListPresenter<DiagnosticView>() {

    @Inject
    lateinit var initialSurveyCodeInteractor: InitialSurveyCodeStorage
    @Inject
    lateinit var crmBannerInteractor: CrmCodeSource

    /**
     * These fields are filled from the app component here, not by an injector, so every method can
     * rely on them being set.
     */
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
     * This flag turns true only after a successful load. While it is false, a retry or a repeated
     * call requests the data again.
     */
    @JvmField
    var dataLoaded = false

    /** The diagnostic's uuid: the fragment sets it as the title. */
    private val entityUid: String
        get() = title

    fun loadScreen() {
        if (dataLoaded.not()) {
            // zip emits only once all three requests succeed. If any one of them fails, only the
            // error branch runs and nothing is shown, so the test, the code and the banner are
            // never shown partly.
            Single.zip(
                testInteractor.getTest(entityUid),
                initialSurveyCodeInteractor.getInitialSurveyCode(entityUid),
                testInteractor.loadDiagnosticBanner(entityUid)
            ) { a, b, c -> Triple(a, b, c) }
                .applySchedulers()
                .doOnSubscribe { viewState.showLoading(true) }
                .doFinally { viewState.showLoading(false) }
                .subscribe(
                { (test, initial, banner) ->
                    dataLoaded = true

                    onTestLoaded(test)
                    // An empty code is not shown, so the view keeps whatever it had.
                    if (initial.isNotEmpty()) viewState.showCode(initial)
                    // Only an enabled banner is shown; a disabled one leaves the banner as it is.
                    if (banner.enabled) {
                        viewState.showBanner(banner)
                    }

                }, {
                    // The retry calls loadScreen again. Because dataLoaded is still false at this
                    // point, all three requests are repeated.
                    handleError(it) { loadScreen() }
                })
                .disposeOnDestroy()
        }
    }

    /**
     * This loads only the test, with no survey code or banner. Since it shares dataLoaded with
     * loadScreen, a success in either one turns both of them into no-ops.
     */
    override fun loadData() {
        if (dataLoaded.not()) {
            testInteractor.getTest(entityUid)
                .applySchedulers()
                .doOnSubscribe { viewState.showLoading(true) }
                .doFinally { viewState.showLoading(false) }
                .subscribe({
                    dataLoaded = true

                    onTestLoaded(it)
                }, {
                    handleError(it) { loadData() }
                })
                .disposeOnDestroy()
        }
    }

    /**
     * Unlike the loads, this ignores dataLoaded and always requests the banner again. A disabled
     * banner leaves the one already shown in place.
     */
    override fun refresh() {
        testInteractor
            .refreshDiagnosticBanner(entityUid)
            .applySchedulers()
            .subscribe(
                {
                    if (it.enabled) {
                        viewState.showBanner(it)
                    }
                },
                {
                    handleError(it) { refresh() }
                }
            )
            .disposeOnDestroy()
    }

    fun onResultClick() {
        // The result's value is discarded; on success the view is only told the diagnostic
        // finished. Any failure is passed on as a ConfigIoException, not the original error,
        // together with a retry.
        testInteractor.getDiagnosticResult(testModel.diagnosticUuid!!)
            .applySchedulers()
            .subscribe ({
                viewState.onSuccessfullyFinished()
            }) {
                handleError(ConfigIoException()) { onResultClick() }
            }
            .disposeOnDestroy()
    }

    /**
     * The link type picks the action. SecondChoice opens the static URL, FirstChoice sends the
     * campaign code, and ThirdChoice is reported as an error. Any other value does nothing.
     */
    fun onBannerClick(banner: DiagnosticBannerModel) {
        val staticUrl = banner.linkAction.staticUrl
        val crmCode = banner.linkAction.campaignCode
        val type = banner.linkAction.type
        if (type == Choice.SecondChoice) {
            if (staticUrl.isNotEmpty()) {
                // When containsDeepLink returns true, the URL is handed to the main screen for
                // navigation; otherwise it is opened as an external link.
                if (containsDeepLink(staticUrl)) {
                    viewState.navigateToMainScreenForDeeplink(staticUrl)
                } else {
                    viewState.openLink(staticUrl)
                }
            } else {
                handleError(ConfigIoException()) { onBannerClick(banner) }
            }
        } else if (type == Choice.FirstChoice) {
            if (crmCode.isNotEmpty()) {
                // A failed send is only logged. The button change and the blacklisting below run
                // at once, without waiting for the send to finish.
                crmBannerInteractor.sendCrmCode(crmCode)
                    .asyncCompletable()
                    .subscribe({}, {
                        Log.e("CrmBanner", "Failed to send crm: $it")
                    })
                    .disposeOnDestroy()
                viewState.changeButtonOnClick(banner)
                // This adds the campaign code to the banner blacklist. Its completion is not
                // awaited.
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

/** Requests run on the io scheduler; their results arrive on the main thread. */
private fun <T : Any> Single<T>.applySchedulers(): Single<T> = asyncSingle()
