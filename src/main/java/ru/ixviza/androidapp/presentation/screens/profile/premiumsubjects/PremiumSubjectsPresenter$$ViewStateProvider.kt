/*
 * Supplies SubscriptionViewState as the view state of the premium subjects screen's presenter.
 */
package ru.ixviza.androidapp.presentation.screens.profile.premiumsubjects

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.subscription2.SubscriptionViewState

/**
 * Gives each PremiumSubjectsPresenter its view state; Moxy finds this class by the presenter's name.
 */
class `PremiumSubjectsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new SubscriptionViewState on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = SubscriptionViewState()
}
