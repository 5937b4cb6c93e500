/*
 * Supplies Moxy with a PeriodsViewState, which keeps the commands sent to PeriodsView and replays
 * them to an attached view.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.periods

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.payment.period.PeriodsViewState

open class `PeriodsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PeriodsViewState()
}
