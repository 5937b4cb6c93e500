/*
 * Tells Moxy that EditNameFragment has one presenter field, creates a fresh EditNamePresenter for
 * it and assigns that presenter to the fragment.
 */
package ru.ixviza.androidapp.presentation.screens.profile.edit.name

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

open class `EditNameFragment$$PresentersBinder` : PresenterBinder<EditNameFragment>() {

    /**
     * The field is tagged "presenter" and has a null presenter id.
     */
    inner class PresenterFieldBinding : PresenterField<EditNameFragment>("presenter", null, EditNamePresenter::class.java) {

        override fun providePresenter(view: EditNameFragment): EditNamePresenter = EditNamePresenter()

        override fun bind(view: EditNameFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over any other presenter type.
            view.presenter = presenter as EditNamePresenter
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in EditNameFragment>> {
        return ArrayList<PresenterField<in EditNameFragment>>(1).apply { add(PresenterFieldBinding()) }
    }
}
