/*
 * Connects TopicTaskListFragment's presenter field to Moxy: its one PresenterField names the
 * field, builds a TopicTaskListPresenter on request and assigns it back through bind.
 */
package ru.ixviza.androidapp.presentation.screens.topictest.topictasklist

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TopicTaskListFragment$$PresentersBinder` : PresenterBinder<TopicTaskListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in TopicTaskListFragment>> =
        mutableListOf<PresenterField<in TopicTaskListFragment>>().apply {
            add(PresenterFieldBinding())
        }

    inner class PresenterFieldBinding :
        PresenterField<TopicTaskListFragment>(
            "presenter",
            null,
            TopicTaskListPresenter::class.java,
        ) {
        override fun bind(
            delegated: TopicTaskListFragment,
            presenter: MvpPresenter<*>?,
        ) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            delegated.presenter = presenter as TopicTaskListPresenter
        }

        /**
         * Each call builds a new presenter; the caller decides when to ask for one.
         */
        override fun providePresenter(delegated: TopicTaskListFragment?): MvpPresenter<*> =
            TopicTaskListPresenter()
    }
}
