/*
 * Tells Moxy that SubjectFragment has one presenter field, named presenter. Moxy obtains a
 * presenter through providePresenter, which builds a new SubjectPresenter, and bind casts it into
 * the fragment's field.
 */
package ru.ixviza.androidapp.presentation.screens.subject

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SubjectFragment$$PresentersBinder` : PresenterBinder<SubjectFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SubjectFragment>> =
        ArrayList<PresenterField<in SubjectFragment>>(1).apply { add(PresenterFieldBinding()) }

    inner class PresenterFieldBinding : PresenterField<SubjectFragment>("presenter", null, SubjectPresenter::class.java) {
        override fun bind(target: SubjectFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SubjectPresenter
        }

        override fun providePresenter(delegateTarget: SubjectFragment): MvpPresenter<*> = SubjectPresenter()
    }
}
