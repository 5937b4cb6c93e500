/*
 * A new instance is returned on every call, so no two presenters share recorded view commands; the
 * class is open, so a subclass may override getViewState.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjects

import app.presentation.subjects.SubjectsViewStateProxy
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies SubjectsViewStateProxy as the view state for SelectSubjectsPresenter.
 */
open class `SelectSubjectsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SubjectsViewStateProxy()
}
