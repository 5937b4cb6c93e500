/*
 * Moxy binder that lets the framework create and attach the presenter of ReportProblemFragment. It
 * exposes one presenter field: providePresenter builds a fresh ReportProblemPresenter, and bind
 * stores the instance in the fragment's presenter property.
 */
package ru.ixviza.androidapp.presentation.screens.reportproblem

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ReportProblemFragment$$PresentersBinder` : PresenterBinder<ReportProblemFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in ReportProblemFragment>> = buildList {

        val field0 = object : PresenterField<ReportProblemFragment>("presenter", null, ReportProblemPresenter::class.java) {

            public override fun bind(target: ReportProblemFragment, presenter: MvpPresenter<*>) {
                // The cast relies on the presenter being of the ReportProblemPresenter class
                // registered for this field.
                target.presenter = (presenter as ReportProblemPresenter)
            }

            public override fun providePresenter(delegateTarget: ReportProblemFragment): MvpPresenter<*> {
                return ReportProblemPresenter()
            }
        }

        add(field0)
    }
}
