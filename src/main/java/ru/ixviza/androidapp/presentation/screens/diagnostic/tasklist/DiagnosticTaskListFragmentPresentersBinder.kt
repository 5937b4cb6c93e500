/*
 * Lets Moxy fill the fragment's presenter property. It declares one field named "presenter" with a
 * null tag and the DiagnosticTaskListPresenter type.
 */
package ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DiagnosticTaskListFragment$$PresentersBinder` : PresenterBinder<DiagnosticTaskListFragment>() {
    inner class DiagnosticTaskListPresenterField :
        PresenterField<DiagnosticTaskListFragment>(
            "presenter",
            null,
            DiagnosticTaskListPresenter::class.java
        ) {
        override fun bind(
            target: DiagnosticTaskListFragment, presenter: MvpPresenter<*>
        ) {
            // Moxy passes a generic MvpPresenter, which is cast back to the concrete type before
            // it is assigned.
            target.presenter = presenter as DiagnosticTaskListPresenter
        }

        override fun providePresenter(delegated: DiagnosticTaskListFragment): MvpPresenter<*> {
            // Builds the presenter with no arguments, so nothing from the fragment is passed to
            // it.
            return DiagnosticTaskListPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in DiagnosticTaskListFragment>> = mutableListOf(
        DiagnosticTaskListPresenterField()
    )
}
