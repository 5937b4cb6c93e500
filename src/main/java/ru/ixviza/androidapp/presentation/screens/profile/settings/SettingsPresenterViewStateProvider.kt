/*
 * Supplies Moxy with a fresh ProfileViewState, which records view commands and replays them when a
 * view reattaches.
 */
package ru.ixviza.androidapp.presentation.screens.profile.settings

import app.profile.settings.ProfileViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SettingsPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return ProfileViewState()
    }
}
