/*
 * Supplies a new AuthViewState, which receives commands such as openInputPhoneScreen sent through
 * the presenter's view state and forwards them to the attached AuthView.
 */
package ru.ixviza.androidapp.presentation.screens.auth.authcontainer

import app.authupdate.AuthViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AuthContainerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AuthViewState()
    }
}
