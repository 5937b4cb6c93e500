/*
 * Gives Moxy a new SubjectPackageViewState to stand between the presenter and its views.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectpackages

import app.payment.SubjectPackageViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SubjectPackagesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SubjectPackageViewState()
    }
}
