/*
 * Supplies ChatViewState for OnboardingChatPresenter's view.
 */
package ru.ixviza.androidapp.presentation.screens.chat

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.onboarding.listeners.ChatViewState

/**
 * Gives each OnboardingChatPresenter its view state; Moxy finds this class by the presenter's name.
 */
class `OnboardingChatPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A fresh ChatViewState on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = ChatViewState()
}
