/*
 * Moxy reads one field entry from getPresenterFields, gets a TopicsSearchPresenter from
 * providePresenter and passes it to bind, which sets TopicsSearchFragment.presenter.
 */
package ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.search

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Lets Moxy create a TopicsSearchPresenter for the "presenter" field and assign it back. The cast in bind holds
 * because providePresenter always returns a TopicsSearchPresenter.
 */
class `TopicsSearchFragment$$PresentersBinder` : PresenterBinder<TopicsSearchFragment>() {
    override fun getPresenterFields(): List<PresenterField<in TopicsSearchFragment>> =
        ArrayList<PresenterField<in TopicsSearchFragment>>(1).apply { add(PresenterFieldBinding()) }

    inner class PresenterFieldBinding : PresenterField<TopicsSearchFragment>("presenter", null, TopicsSearchPresenter::class.java) {
        override fun bind(target: TopicsSearchFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TopicsSearchPresenter
        }

        /**
         * Nothing from the fragment reaches the presenter here: delegateTarget is ignored and the
         * constructor takes no arguments.
         */
        override fun providePresenter(delegateTarget: TopicsSearchFragment): MvpPresenter<*> = TopicsSearchPresenter()
    }
}
