/*
 * Hands Moxy a new LogsViewState on each call; this is the object LogsPresenter reaches as
 * viewState.
 */
package ru.ixviza.androidapp.presentation.screens.logs

import logsview.LogsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `LogsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return LogsViewState()
    }
}
