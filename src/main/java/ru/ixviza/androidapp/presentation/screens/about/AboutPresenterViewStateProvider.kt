/*
 * Supplies a new AboutViewState, which receives AboutPresenter's commands and passes them on to
 * the attached AboutFragment.
 */
package ru.ixviza.androidapp.presentation.screens.about

import aboutview.AboutViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AboutPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AboutViewState()
    }
}
