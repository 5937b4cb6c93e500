/*
 * getPresenterFields builds a fresh one-entry mutable list on each call; its PresenterFieldBinder
 * creates a SubjectsPaymentPresenter without reading the fragment and writes it into
 * SubjectsPaymentFragment.presenter.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy uses this binder to fill the fragment's presenter field.
 */
open class `SubjectsPaymentFragment$$PresentersBinder` : PresenterBinder<SubjectsPaymentFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<in SubjectsPaymentFragment>>(
        PresenterFieldBinder()
    )

    inner class PresenterFieldBinder :
        PresenterField<SubjectsPaymentFragment>("presenter", null, SubjectsPaymentPresenter::class.java) {
        override fun bind(target: SubjectsPaymentFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this binder's providePresenter only ever builds
            // SubjectsPaymentPresenter; a presenter of another class would throw
            // ClassCastException.
            target.presenter = presenter as SubjectsPaymentPresenter
        }

        override fun providePresenter(target: SubjectsPaymentFragment): MvpPresenter<*> {
            return SubjectsPaymentPresenter()
        }
    }
}
