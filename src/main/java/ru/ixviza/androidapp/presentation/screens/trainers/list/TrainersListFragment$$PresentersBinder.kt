/*
 * Tells the Moxy library how to create and attach the trainers list fragment's presenter. The
 * single field binding builds a new TrainersListPresenter on request and assigns the presenter
 * instance Moxy passes back to the fragment's presenter property.
 */
package ru.ixviza.androidapp.presentation.screens.trainers.list

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TrainersListFragment$$PresentersBinder` : PresenterBinder<TrainersListFragment>() {

    inner class PresenterFieldBinding : PresenterField<TrainersListFragment>(
        "presenter",
        null,
        TrainersListPresenter::class.java
    ) {
        override fun bind(
            fragment: TrainersListFragment,
            viewState: MvpPresenter<*>
        ) {
            fragment.presenter = viewState as TrainersListPresenter
        }

        override fun providePresenter(
            fragment: TrainersListFragment
        ): MvpPresenter<*> =
            TrainersListPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in TrainersListFragment>> {
        // Each call builds a new binding, and the list has one entry because the fragment has one
        // injected presenter field.
        return mutableListOf(PresenterFieldBinding())
    }
}
