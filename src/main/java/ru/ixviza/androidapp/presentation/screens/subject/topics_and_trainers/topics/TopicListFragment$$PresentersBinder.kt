/*
 * Gives Moxy the fragment's `presenter` field: `getPresenterFields` returns one field entry with
 * no tag. `providePresenter` creates a new `TopicListPresenter` when one is needed, and `bind`
 * assigns the presenter Moxy supplies to the fragment.
 */
package ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.topics

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TopicListFragment$$PresentersBinder` : PresenterBinder<TopicListFragment>() {
    inner class PresenterFieldImpl : PresenterField<TopicListFragment>(
        "presenter",
        null,
        TopicListPresenter::class.java,
    ) {
        override fun bind(
            target: TopicListFragment,
            presenter: MvpPresenter<*>,
        ) {
            // The cast throws `ClassCastException` if a presenter of another type is passed.
            target.presenter = presenter as TopicListPresenter
        }

        override fun providePresenter(fragment: TopicListFragment): MvpPresenter<*> {
            return TopicListPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in TopicListFragment>> {
        return mutableListOf(PresenterFieldImpl())
    }
}
