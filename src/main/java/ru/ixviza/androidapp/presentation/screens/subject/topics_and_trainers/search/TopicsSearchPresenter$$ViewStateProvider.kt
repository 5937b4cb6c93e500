/*
 * Binds TopicsSearchPresenter to TopicsSearchViewState, the Moxy view state that stands between
 * the presenter and its view and replays commands on reattach.
 */
package ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.search

import app.topics.actions.TopicsSearchViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Each call builds a new TopicsSearchViewState; no instance is shared between calls.
 */
class `TopicsSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TopicsSearchViewState()
}
