/*
 * Binds SubjectContainerPresenter to SubjectListViewState, the Moxy view state that carries the
 * presenter's commands to its view and replays them on reattach.
 */
package ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer

import app.subject.functions.SubjectListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Each call builds a new SubjectListViewState; no instance is shared between calls.
 */
class `SubjectContainerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SubjectListViewState()
}
