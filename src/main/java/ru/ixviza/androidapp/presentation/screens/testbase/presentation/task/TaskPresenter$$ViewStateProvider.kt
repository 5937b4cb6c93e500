/*
 * Supplies Moxy with a fresh TaskViewState each time it asks for the view state of TaskPresenter.
 */
package ru.ixviza.androidapp.presentation.screens.testbase.presentation.task

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import taskview.TaskViewState

open class `TaskPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TaskViewState()
    }
}
