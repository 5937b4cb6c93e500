/*
 * Gives Moxy a new DiagnosticViewState on each call, so list view commands pass through it.
 */
package ru.ixviza.androidapp.presentation.screens.diagnostic.diagnosticlist

import app.diagnostic.callbacks.DiagnosticViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DiagnosticListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DiagnosticViewState()
}
