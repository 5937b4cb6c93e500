/*
 * Supplies AuthViewState as the view state for the code entry screen's presenter.
 */
package ru.ixviza.androidapp.presentation.screens.auth.inputcode

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.auth2.AuthViewState

/**
 * Gives each InputCodePresenter its view state; Moxy finds this class by the presenter's name.
 */
class `InputCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new AuthViewState on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = AuthViewState()
}
