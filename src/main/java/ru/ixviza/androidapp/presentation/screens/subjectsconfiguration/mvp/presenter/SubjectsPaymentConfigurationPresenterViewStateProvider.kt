/*
 * Supplies Moxy with a SubjectsPaymentViewState, which keeps the commands sent to
 * SubjectsPaymentView and replays them to an attached view.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.payment.subjects.SubjectsPaymentViewState

open class `SubjectsPaymentConfigurationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        SubjectsPaymentViewState()
}
