/*
 * Returns a new RalleDexViewState on every call; a Moxy view state stands between the presenter
 * and its views, keeping commands to replay when a view attaches.
 */
package ru.ixviza.androidapp.presentation.screens.ralledex

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ralledex.RalleDexViewState

/**
 * Gives each RalleDexPresenter its view state; Moxy finds this class by the presenter's name.
 */
class `RalleDexPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RalleDexViewState()
}
