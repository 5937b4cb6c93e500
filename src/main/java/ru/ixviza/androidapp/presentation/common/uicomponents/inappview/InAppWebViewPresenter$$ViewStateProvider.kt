/*
 * Supplies the view state that stands between InAppWebViewPresenter and its view.
 */
package ru.ixviza.androidapp.presentation.common.uicomponents.inappview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.share.ShareViewState

/**
 * Gives each InAppWebViewPresenter its view state; Moxy finds this class by the presenter's name.
 */
class `InAppWebViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a fresh ShareViewState, so calls never share one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = ShareViewState()
}
