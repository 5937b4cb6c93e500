/*
 * Connects LearningFragment to a LearningPresenter for Moxy. One property is listed, and the inner
 * binding builds the presenter and assigns it.
 */
package ru.ixviza.androidapp.presentation.screens.learning

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Lets Moxy create a LearningPresenter for the "presenter" field and assign it back. The cast in bind holds
 * because providePresenter always returns a LearningPresenter.
 */
class `LearningFragment$$PresentersBinder` : PresenterBinder<LearningFragment>() {
    /**
     * Sized for exactly the one presenter property.
     */
    override fun getPresenterFields(): List<PresenterField<in LearningFragment>> =
        ArrayList<PresenterField<in LearningFragment>>(1).apply { add(PresenterFieldBinding()) }

    inner class PresenterFieldBinding : PresenterField<LearningFragment>("presenter", null, LearningPresenter::class.java) {
        override fun bind(target: LearningFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LearningPresenter
        }

        /**
         * Takes no arguments, so nothing from delegateTarget goes into the new presenter.
         */
        override fun providePresenter(delegateTarget: LearningFragment): MvpPresenter<*> = LearningPresenter()
    }
}
