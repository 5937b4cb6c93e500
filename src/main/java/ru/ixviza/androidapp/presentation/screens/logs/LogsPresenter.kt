package ru.ixviza.androidapp.presentation.screens.logs

import holder.AppComponentHolder
import interactors.LogsInteractor
import interactors.WebViewStateProvider
import javax.inject.Inject
import logging.LogsProvider
import logsview.LogsView
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import app.util2.asyncMaybe

class LogsPresenter : BaseMvpPresenter<LogsView>() {

    @Inject
    lateinit var errorHandler: LogsProvider

    @Inject
    lateinit var logsInteractor: LogsInteractor

    @Inject
    lateinit var analyticsHelper: WebViewStateProvider

    /** The log file's location, under the name the share button's listener reads. */
    val logFileProvider: LogsProvider get() = errorHandler

    /** The report block sent with the log file, under the name the share button's listener reads. */
    val reportInfoInteractor: WebViewStateProvider get() = analyticsHelper

    init {
        // Fields are injected in init, so they are set before attachView can use them.
        AppComponentHolder.appComponent.inject(this)
    }

    override fun attachView(view: LogsView) {
        super.attachView(view)

        // Reloads the logs on every attach. An error shows the not-found message, and the
        // subscription is registered with disposeOnDestroy.
        logsInteractor.get()
            .asyncMaybe()
            .subscribe(viewState::showLogs) { viewState.showLogsNotFound() }
            .disposeOnDestroy()
    }
}
