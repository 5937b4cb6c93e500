/*
 * Returns a new UserClassesViewState on every call, so each UserClassesPresenter keeps its own
 * record of the commands sent to UserClassesView.
 */
package ru.ixviza.androidapp.presentation.screens.userclasses

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import userclass.UserClassesViewState

/**
 * Gives each UserClassesPresenter its view state; Moxy finds this class by the presenter's name.
 */
class `UserClassesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = UserClassesViewState()
}
