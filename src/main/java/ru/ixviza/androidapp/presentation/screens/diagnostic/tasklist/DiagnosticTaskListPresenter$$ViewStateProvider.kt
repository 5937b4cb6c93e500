/*
 * Supplies a new DiagnosticViewState as the Moxy view state that DiagnosticTaskListPresenter uses
 * to send commands to its view.
 */
package ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist

import app.diagnostic3.DiagnosticViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DiagnosticTaskListPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        DiagnosticViewState()
}
