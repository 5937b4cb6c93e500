/*
 * Tells Moxy how to fill DiagnosticListFragment's presenter field. getPresenterFields returns one
 * binding for the field named "presenter". Its providePresenter builds a new
 * DiagnosticListPresenter, and its bind casts the presenter and assigns it to the fragment.
 */
package ru.ixviza.androidapp.presentation.screens.diagnostic.diagnosticlist

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Класс-лоадер презентера в классе фрагмента
 */
class `DiagnosticListFragment$$PresentersBinder` : PresenterBinder<DiagnosticListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DiagnosticListFragment>> {
        return mutableListOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding :
        PresenterField<DiagnosticListFragment>("presenter",
            null,
            DiagnosticListPresenter::class.java) {
        override fun bind(
            target: DiagnosticListFragment,
            presenter: MvpPresenter<*>,
        ) {
            // The cast matches what providePresenter creates; any other presenter type would throw
            // ClassCastException here.
            target.presenter = presenter as DiagnosticListPresenter
        }

        override fun providePresenter(delegateTag: DiagnosticListFragment): MvpPresenter<*> {
            return DiagnosticListPresenter()
        }
    }
}
