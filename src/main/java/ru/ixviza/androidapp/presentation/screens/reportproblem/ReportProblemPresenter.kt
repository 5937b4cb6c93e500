/*
 * Presenter for the report screen. It stamps app, OS and device details onto a report, sends it
 * through the learning repository and reports loading, success or failure back to the view state.
 * Its dependencies, including the repository, are pulled from the global app component when it is
 * created.
 */
package ru.ixviza.androidapp.presentation.screens.reportproblem

import app.device.DeviceInfo.getAndroidVersionInfo
import app.device.DeviceInfo.getDeviceName
import app.report.ReportView
import app.repository.LearningRepository
import app.util2.asyncCompletable
import javax.inject.Inject
import ru.ixviza.androidapp.model.domain.learning.reportproblem.GeneralReport
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import holder.AppComponentHolder

class ReportProblemPresenter : BaseMvpPresenter<ReportView>() {

    @Inject lateinit var learningRepository: LearningRepository

    init {
        // Besides the inherited properties, learningRepository is also assigned here, from
        // subjectUseCaseProvider.
        AppComponentHolder.appComponent.let {
            userPreferences = it.userPreferencesProvider.get()
            connectionState = it.connectionStateProvider.get()
            subscriptionExpiresAtDateInteractor = it.subscriptionExpiresAtDateInteractorProvider.get()
            apiExceptionHandler = it.apiExceptionHandlerProvider.get()
            logout = it.logoutProvider.get()
            trialDaysInteractor = it.trialDaysInteractorProvider.get()
            daysLeftInteractor = it.daysLeftInteractorProvider.get()
            router = it.routerProvider.get()
            webViewErrorHandler = it.webViewErrorHandlerProvider.get()
            learningRepository = it.subjectUseCaseProvider.get()
        }
    }


    /**
     * Changes the passed report in place before sending. showLoading(true) fires on subscribe, and
     * doFinally clears it on success, error or disposal. On error, handleError gets a retry action
     * that calls sendReport again with the same report, stamping its fields again.
     */
    fun sendReport(report: GeneralReport) {
        report.appVersion = "1.8.1"
        report.osVersion = getAndroidVersionInfo()
        report.phoneModel = getDeviceName()
        // disposeOnDestroy ties the request to the presenter's lifetime, so a pending send is
        // dropped when the presenter is destroyed.
        disposeOnDestroy(
            learningRepository.sendReport(report).asyncCompletable()
                .doOnSubscribe { viewState.showLoading(true) }
                .doFinally { viewState.showLoading(false) }
                .subscribe({ viewState.showReportTaskProblemSuccess() }, {
                    handleError(it, { sendReport(report) })
                })
        )
    }

}
