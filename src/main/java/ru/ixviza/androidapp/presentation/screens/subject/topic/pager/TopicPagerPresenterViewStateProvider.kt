/*
 * Supplies a fresh LearningViewState as the view state for TopicPagerPresenter.
 */
package ru.ixviza.androidapp.presentation.screens.subject.topic.pager

import app.learning.view3.LearningViewState
import moxy.ViewStateProvider

class `TopicPagerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState() = LearningViewState()
}
