/*
 * Tells Moxy how to fill TopicTheoryFragment's presenter field. One PresenterField, named
 * "presenter" with a null tag, creates a TopicTheoryPresenter and binds it by casting it and
 * assigning it to the fragment.
 */
package ru.ixviza.androidapp.presentation.screens.subject.topic.theory

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TopicTheoryFragment$$PresentersBinder` : PresenterBinder<TopicTheoryFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in TopicTheoryFragment>> {
        val presenters = mutableListOf<PresenterField<in TopicTheoryFragment>>()

        presenters.add(TheoryPresenterField())

        return presenters
    }

    inner class TheoryPresenterField : PresenterField<TopicTheoryFragment>(
            "presenter",
            null,
            TopicTheoryPresenter::class.java
    ) {

        override fun bind(target: TopicTheoryFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TopicTheoryPresenter
        }

        /**
         * Each call builds a fresh presenter; the fragment passed in is not used.
         */
        override fun providePresenter(delegateTag: TopicTheoryFragment): MvpPresenter<*> {
            return TopicTheoryPresenter()
        }
    }
}
