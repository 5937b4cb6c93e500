/*
 * Gives Moxy a new NameEditViewState as the view state each time getViewState is called.
 */
package ru.ixviza.androidapp.presentation.screens.profile.edit.name

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.callbacks3.NameEditViewState

open class `EditNamePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = NameEditViewState()
}
