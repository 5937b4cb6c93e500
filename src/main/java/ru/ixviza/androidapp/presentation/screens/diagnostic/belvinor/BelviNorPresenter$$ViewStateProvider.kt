/*
 * Gives Moxy a new DiagnosticBannerViewState on each call, so the presenter's view commands pass
 * through that object.
 */
package ru.ixviza.androidapp.presentation.screens.diagnostic.belvinor

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.belvinor.DiagnosticBannerViewState

/**
 * Supplies DiagnosticBannerViewState as the view state for BelviNorPresenter.
 */
class `BelviNorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DiagnosticBannerViewState()
}
