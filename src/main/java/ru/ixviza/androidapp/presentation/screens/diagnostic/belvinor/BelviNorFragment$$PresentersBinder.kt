/*
 * Connects BelviNorFragment to a BelviNorPresenter for Moxy. The field list names one property,
 * and the inner binding creates and assigns its presenter.
 */
package ru.ixviza.androidapp.presentation.screens.diagnostic.belvinor

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Lets Moxy create a BelviNorPresenter for the "presenter" field and assign it back. The cast in bind holds
 * because providePresenter always returns a BelviNorPresenter.
 */
class `BelviNorFragment$$PresentersBinder` : PresenterBinder<BelviNorFragment>() {
    /**
     * Capacity 1 matches the single presenter property.
     */
    override fun getPresenterFields(): List<PresenterField<in BelviNorFragment>> =
        ArrayList<PresenterField<in BelviNorFragment>>(1).apply { add(PresenterFieldBinding()) }

    inner class PresenterFieldBinding : PresenterField<BelviNorFragment>("presenter", null, BelviNorPresenter::class.java) {
        override fun bind(target: BelviNorFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BelviNorPresenter
        }

        /**
         * The presenter is built without arguments, so nothing from delegateTarget reaches it.
         */
        override fun providePresenter(delegateTarget: BelviNorFragment): MvpPresenter<*> = BelviNorPresenter()
    }
}
