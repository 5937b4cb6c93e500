/*
 * Lets Moxy fill PeriodsFragment.presenter: the field is declared by the name "presenter" with a
 * null tag, providePresenter builds a new PeriodsPresenter, and bind casts the stored presenter
 * and assigns it.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.periods

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `PeriodsFragment$$PresentersBinder` : PresenterBinder<PeriodsFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<in PeriodsFragment>>(
        PresenterFieldBinder()
    )

    inner class PresenterFieldBinder :
        PresenterField<PeriodsFragment>("presenter", null, PeriodsPresenter::class.java) {
        override fun bind(target: PeriodsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PeriodsPresenter
        }

        override fun providePresenter(target: PeriodsFragment): MvpPresenter<*> {
            return PeriodsPresenter()
        }
    }
}
