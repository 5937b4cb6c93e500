/*
 * Supplies LearningViewStateImpl as the view state Moxy uses for PopularVideoListPresenter, so
 * viewState calls pass through it.
 */
package ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo

import app.learning.view.LearningViewStateImpl
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PopularVideoListPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LearningViewStateImpl()
}
