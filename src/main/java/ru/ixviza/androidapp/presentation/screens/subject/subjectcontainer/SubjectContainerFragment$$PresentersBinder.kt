/*
 * getPresenterFields answers with a one-element list holding a new PresenterFieldBinding on each
 * call, and that binding is the only place SubjectContainerFragment's presenter is built and
 * stored.
 */
package ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Lets Moxy create a SubjectContainerPresenter for the "presenter" field and assign it back. The cast in bind holds
 * because providePresenter always returns a SubjectContainerPresenter.
 */
class `SubjectContainerFragment$$PresentersBinder` : PresenterBinder<SubjectContainerFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SubjectContainerFragment>> =
        ArrayList<PresenterField<in SubjectContainerFragment>>(1).apply { add(PresenterFieldBinding()) }

    inner class PresenterFieldBinding : PresenterField<SubjectContainerFragment>("presenter", null, SubjectContainerPresenter::class.java) {
        override fun bind(target: SubjectContainerFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SubjectContainerPresenter
        }

        /**
         * The fragment argument is unused, so the presenter is built with no input from the
         * fragment and starts out the same for every instance.
         */
        override fun providePresenter(delegateTarget: SubjectContainerFragment): MvpPresenter<*> = SubjectContainerPresenter()
    }
}
