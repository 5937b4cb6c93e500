/*
 * Supplies a new AppViewState as the moxy view state for TrainersTutorialPresenter, matching its
 * AppView type.
 */
package ru.ixviza.androidapp.presentation.screens.trainers.tutorial

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ui.AppViewState

class `TrainersTutorialPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = AppViewState()
}
