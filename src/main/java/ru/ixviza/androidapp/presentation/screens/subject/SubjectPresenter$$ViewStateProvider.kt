/*
 * Binds SubjectPresenter to LearningViewState, the Moxy view state through which the presenter's
 * commands reach its view and are replayed on attach.
 */
package ru.ixviza.androidapp.presentation.screens.subject

import app.learning.view2.LearningViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Each call builds a new LearningViewState; no instance is shared between calls.
 */
class `SubjectPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LearningViewState()
}
