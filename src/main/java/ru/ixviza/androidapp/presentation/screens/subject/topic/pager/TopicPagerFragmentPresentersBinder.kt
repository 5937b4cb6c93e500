/*
 * Connects Moxy to TopicPagerFragment's single presenter field, named "presenter". It creates a
 * fresh TopicPagerPresenter on request and casts it back when binding it into the fragment.
 */
package ru.ixviza.androidapp.presentation.screens.subject.topic.pager

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TopicPagerFragment$$PresentersBinder` : PresenterBinder<TopicPagerFragment>() {
    inner class PresenterFieldBinding :
        PresenterField<TopicPagerFragment>("presenter", null, TopicPagerPresenter::class.java) {
        override fun bind(target: TopicPagerFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TopicPagerPresenter
        }

        override fun providePresenter(target: TopicPagerFragment): MvpPresenter<*> {
            return TopicPagerPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in TopicPagerFragment>> {
        // The capacity of 1 matches the one field this binder declares.
        val presenters = ArrayList<PresenterField<in TopicPagerFragment>>(1)
        presenters.add(PresenterFieldBinding())
        return presenters
    }
}
