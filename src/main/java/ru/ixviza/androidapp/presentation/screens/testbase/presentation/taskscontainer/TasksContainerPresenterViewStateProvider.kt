/*
 * Gives Moxy the view state for TasksContainerPresenter; each getViewState call builds a new
 * TaskViewState.
 */
package ru.ixviza.androidapp.presentation.screens.testbase.presentation.taskscontainer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.ui.task.TaskViewState

open class `TasksContainerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TaskViewState()
}
