/*
 * Gives Moxy a new TestViewState each time getViewState is called.
 */
package ru.ixviza.androidapp.presentation.screens.topictest.topictasklist

import app.test.view.TestViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TopicTaskListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TestViewState()
}
