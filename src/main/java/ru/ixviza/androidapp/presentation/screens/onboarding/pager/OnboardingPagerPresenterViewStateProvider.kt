/*
 * Gives Moxy a new DialogViewState for each call, and the presenter's viewState.dismiss() goes
 * through it.
 */
package ru.ixviza.androidapp.presentation.screens.onboarding.pager

import app.dialog.DialogViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnboardingPagerPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return DialogViewState()
    }

}
