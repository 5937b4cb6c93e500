/*
 * Moxy view-state provider returning a new LearningViewState for LearningPresenter on each call.
 */
package ru.ixviza.androidapp.presentation.screens.learning

import app.learning.ui.LearningViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `LearningPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LearningViewState()
}
