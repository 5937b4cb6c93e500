/*
 * Lists GiftsFragment's single presenter property for Moxy, along with the code that builds a
 * GiftsPresenter and stores it there.
 */
package ru.ixviza.androidapp.presentation.screens.gifts

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy uses this binder to fill the fragment's presenter field.
 */
open class `GiftsFragment$$PresentersBinder` : PresenterBinder<GiftsFragment>() {

    /**
     * A one-item mutable list, so the inferred return type is MutableList.
     */
    override fun getPresenterFields() = mutableListOf<PresenterField<in GiftsFragment>>(
        PresenterFieldBinder()
    )

    inner class PresenterFieldBinder :
        PresenterField<GiftsFragment>("presenter", null, GiftsPresenter::class.java) {
        override fun bind(target: GiftsFragment, presenter: MvpPresenter<*>) {
            // Only GiftsPresenter comes from providePresenter, so this cast holds.
            target.presenter = presenter as GiftsPresenter
        }

        override fun providePresenter(target: GiftsFragment): MvpPresenter<*> {
            return GiftsPresenter()
        }
    }
}
