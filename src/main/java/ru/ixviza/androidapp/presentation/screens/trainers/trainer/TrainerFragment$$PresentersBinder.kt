/*
 * Connects TrainerFragment to Moxy: the list from getPresenterFields names one field, whose
 * binding builds a TrainerPresenter and assigns it to the fragment's presenter property.
 */
package ru.ixviza.androidapp.presentation.screens.trainers.trainer

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Lets Moxy create a TrainerPresenter for the "presenter" field and assign it back. The cast in bind holds
 * because providePresenter always returns a TrainerPresenter.
 */
class `TrainerFragment$$PresentersBinder` : PresenterBinder<TrainerFragment>() {
    override fun getPresenterFields(): List<PresenterField<in TrainerFragment>> =
        ArrayList<PresenterField<in TrainerFragment>>(1).apply { add(PresenterFieldBinding()) }

    inner class PresenterFieldBinding : PresenterField<TrainerFragment>("presenter", null, TrainerPresenter::class.java) {
        override fun bind(target: TrainerFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TrainerPresenter
        }

        /**
         * delegateTarget is not read, so each TrainerPresenter starts with no data from the
         * fragment that asked for it.
         */
        override fun providePresenter(delegateTarget: TrainerFragment): MvpPresenter<*> = TrainerPresenter()
    }
}
