/*
 * Gives Moxy a new ReportViewState, which holds and replays ReportView commands for
 * ReportProblemPresenter.
 */
package ru.ixviza.androidapp.presentation.screens.reportproblem

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.report.ReportViewState

class `ReportProblemPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView> {
        return ReportViewState()
    }
}
