/*
 * Supplies NavigationViewState for MainPresenter's view.
 */
package ru.ixviza.androidapp.presentation.screens.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import navigation.NavigationViewState

/**
 * Gives each MainPresenter its view state; Moxy finds this class by the presenter's name.
 */
class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new NavigationViewState on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = NavigationViewState()
}
