/*
 * Supplies a fresh TheoryViewState as the view state for TopicTheoryPresenter.
 */
package ru.ixviza.androidapp.presentation.screens.subject.topic.theory

import moxy.ViewStateProvider
import theory.view.TheoryViewState

class `TopicTheoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState() = TheoryViewState()
}
