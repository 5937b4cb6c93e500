/*
 * Supplies the player view state that carries VideoPresenter's commands to its view.
 */
package ru.ixviza.androidapp.presentation.common.uicomponents.video

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.ui.misc.PlayerViewState

/**
 * Gives each VideoPresenter its view state; Moxy finds this class by the presenter's name.
 */
class `VideoPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new PlayerViewState on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = PlayerViewState()
}
