/*
 * Supplies AppViewState for the configuration screen's presenter.
 */
package ru.ixviza.androidapp.presentation.screens.config

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.config.ui.AppViewState

/**
 * Gives each AppConfigurationPresenter its view state; Moxy finds this class by the presenter's name.
 */
class `AppConfigurationPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new AppViewState on each call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = AppViewState()
}
