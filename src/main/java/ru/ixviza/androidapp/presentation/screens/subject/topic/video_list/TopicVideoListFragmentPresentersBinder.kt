/*
 * Tells Moxy how to fill the fragment's presenter field. getPresenterFields lists one binding for
 * the field named "presenter". Its providePresenter builds a fresh TopicVideoListPresenter with no
 * arguments, and bind stores that presenter into the fragment.
 */
package ru.ixviza.androidapp.presentation.screens.subject.topic.video_list

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TopicVideoListFragment$$PresentersBinder` : PresenterBinder<TopicVideoListFragment>() {

    inner class PresenterFieldBinding : PresenterField<TopicVideoListFragment>(
        "presenter",
        null,
        TopicVideoListPresenter::class.java
    ) {
        override fun bind(
            target: TopicVideoListFragment,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as TopicVideoListPresenter
        }

        override fun providePresenter(
            delegateTarget: TopicVideoListFragment
        ): MvpPresenter<*> = TopicVideoListPresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in TopicVideoListFragment>> =
        arrayListOf(PresenterFieldBinding())

}
