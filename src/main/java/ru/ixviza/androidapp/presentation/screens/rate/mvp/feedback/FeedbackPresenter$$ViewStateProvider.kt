/*
 * Returns a new SubmitViewState rather than a type named after the presenter, so
 * FeedbackPresenter's view commands follow SubmitViewState's rules for keeping and replaying them.
 */
package ru.ixviza.androidapp.presentation.screens.rate.mvp.feedback

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.rate.presenters.SubmitViewState

/**
 * Gives each FeedbackPresenter its view state; Moxy finds this class by the presenter's name.
 */
class `FeedbackPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SubmitViewState()
}
