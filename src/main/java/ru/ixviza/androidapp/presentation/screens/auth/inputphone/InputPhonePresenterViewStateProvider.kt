/*
 * Gives the presenter an AuthViewState as its viewState, through which AuthView calls reach the
 * fragment.
 */
package ru.ixviza.androidapp.presentation.screens.auth.inputphone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.auth.phone.AuthViewState

class `InputPhonePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AuthViewState()
    }
}
