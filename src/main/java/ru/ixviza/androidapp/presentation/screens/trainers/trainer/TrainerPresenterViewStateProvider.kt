/*
 * Supplies a new TrainerViewState as the moxy view state for TrainerPresenter.
 */
package ru.ixviza.androidapp.presentation.screens.trainers.trainer

import trainer.TrainerViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TrainerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = TrainerViewState()
}
