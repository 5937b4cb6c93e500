/*
 * Lets Moxy create and attach this fragment's single presenter field. providePresenter builds a
 * new SubjectPackagesPresenter, and bind assigns the instance Moxy supplies to the fragment's
 * presenter property.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectpackages

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SubjectPackagesFragment$$PresentersBinder` : PresenterBinder<SubjectPackagesFragment>() {

    inner class PresenterBinding : PresenterField<SubjectPackagesFragment>(
        "presenter",
        null,
        SubjectPackagesPresenter::class.java
    ) {
        override fun bind(
            view: SubjectPackagesFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds for instances from providePresenter. A presenter of any other type
            // would throw ClassCastException here.
            view.presenter = presenter as SubjectPackagesPresenter
        }

        override fun providePresenter(view: SubjectPackagesFragment): MvpPresenter<*> {
            return SubjectPackagesPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SubjectPackagesFragment>> {
        return listOf(
            PresenterBinding()
        )
    }
}
