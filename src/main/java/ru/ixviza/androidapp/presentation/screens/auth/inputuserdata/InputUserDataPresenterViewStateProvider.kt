/*
 * Supplies Moxy with a new StartViewState each time InputUserDataPresenter needs a view state
 * through which to relay its calls to StartView.
 */
package ru.ixviza.androidapp.presentation.screens.auth.inputuserdata

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.auth.inputuserdata.StartViewState

class `InputUserDataPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return StartViewState()
    }
}
