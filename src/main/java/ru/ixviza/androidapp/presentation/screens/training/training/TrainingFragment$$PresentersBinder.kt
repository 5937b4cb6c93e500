/*
 * Moxy reads one field entry from getPresenterFields, obtains a TrainingPresenter through
 * providePresenter and calls bind to put it into TrainingFragment.presenter.
 */
package ru.ixviza.androidapp.presentation.screens.training.training

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Lets Moxy create a TrainingPresenter for the "presenter" field and assign it back. The cast in bind holds
 * because providePresenter always returns a TrainingPresenter.
 */
class `TrainingFragment$$PresentersBinder` : PresenterBinder<TrainingFragment>() {
    override fun getPresenterFields(): List<PresenterField<in TrainingFragment>> =
        ArrayList<PresenterField<in TrainingFragment>>(1).apply { add(PresenterFieldBinding()) }

    inner class PresenterFieldBinding : PresenterField<TrainingFragment>("presenter", null, TrainingPresenter::class.java) {
        override fun bind(target: TrainingFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TrainingPresenter
        }

        /**
         * delegateTarget is ignored: the new TrainingPresenter gets no value from the fragment it
         * is built for, and a new one is made on each call.
         */
        override fun providePresenter(delegateTarget: TrainingFragment): MvpPresenter<*> = TrainingPresenter()
    }
}
