/*
 * Gives Moxy a new `SectionsViewState` each call, holding the view commands sent to `SectionsView`
 * for `TopicListPresenter`.
 */
package ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.topics

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import topics.SectionsViewState

class `TopicListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SectionsViewState()
    }
}
