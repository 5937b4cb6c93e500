/*
 * Returns a new TrainingViewState on each getViewState call, the view state Moxy places between
 * the training presenter and its view.
 */
package ru.ixviza.androidapp.presentation.screens.training.training

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.training.TrainingViewState

class `TrainingPresenter$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> {
		return TrainingViewState()
	}
}
