/*
 * Moxy calls getPresenterFields, which returns a new mutable list with one binder on each call,
 * then gets a SelectSubjectsPresenter from providePresenter and stores it through bind.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjects

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy uses this binder to fill the fragment's presenter field.
 */
open class `SelectSubjectsFragment$$PresentersBinder` : PresenterBinder<SelectSubjectsFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<in SelectSubjectsFragment>>(
        PresenterFieldBinder()
    )

    inner class PresenterFieldBinder :
        PresenterField<SelectSubjectsFragment>("presenter", null, SelectSubjectsPresenter::class.java) {
        override fun bind(target: SelectSubjectsFragment, presenter: MvpPresenter<*>) {
            // The cast succeeds for presenters built by providePresenter; a presenter of another
            // class would throw ClassCastException.
            target.presenter = presenter as SelectSubjectsPresenter
        }

        override fun providePresenter(target: SelectSubjectsFragment): MvpPresenter<*> {
            return SelectSubjectsPresenter()
        }
    }
}
