/*
 * Internal to its module, this binder gives Moxy a single field entry, through which a
 * RoundCompletedPresenter is created and assigned to RoundCompletedFragment.presenter.
 */
package ru.ixviza.androidapp.presentation.screens.training.round_completed

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Lets Moxy create a RoundCompletedPresenter for the "presenter" field and assign it back. The cast in bind holds
 * because providePresenter always returns a RoundCompletedPresenter.
 */
internal class `RoundCompletedFragment$$PresentersBinder` : PresenterBinder<RoundCompletedFragment>() {
    /**
     * The list is built anew on each call with capacity one, matching its single binding; the
     * binding is an inner class, so it keeps a reference to this binder.
     */
    override fun getPresenterFields(): List<PresenterField<in RoundCompletedFragment>> =
        ArrayList<PresenterField<in RoundCompletedFragment>>(1).apply { add(PresenterFieldBinding()) }

    inner class PresenterFieldBinding : PresenterField<RoundCompletedFragment>("presenter", null, RoundCompletedPresenter::class.java) {
        override fun bind(target: RoundCompletedFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RoundCompletedPresenter
        }

        override fun providePresenter(delegateTarget: RoundCompletedFragment): MvpPresenter<*> = RoundCompletedPresenter()
    }
}
