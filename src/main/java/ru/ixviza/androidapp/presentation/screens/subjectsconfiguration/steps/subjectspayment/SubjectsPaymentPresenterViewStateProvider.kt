/*
 * Supplies Moxy with the view state for SubjectsPaymentPresenter: a new PaymentViewState on each
 * call.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment

import app.mvp.PaymentViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SubjectsPaymentPresenter$$ViewStateProvider`
    :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PaymentViewState()
}
