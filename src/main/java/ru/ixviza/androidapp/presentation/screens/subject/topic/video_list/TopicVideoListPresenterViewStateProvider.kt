/*
 * Gives Moxy a new TopicVideoListViewState, which the presenter's viewState calls pass through on
 * their way to the fragment.
 */
package ru.ixviza.androidapp.presentation.screens.subject.topic.video_list

import app.presentation.topicvideos.TopicVideoListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TopicVideoListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TopicVideoListViewState()
}
