/*
 * Gives Moxy a ListViewState to hold the ListView commands that TrainersListPresenter issues.
 */
package ru.ixviza.androidapp.presentation.screens.trainers.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.list.ListViewState

class `TrainersListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ListViewState()
}
