package ru.ixviza.androidapp.presentation.screens.training.round_completed

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name.
class `RoundCompletedPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new state per call gives each presenter its own command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RoundCompletedView$$State`()
    }
}
