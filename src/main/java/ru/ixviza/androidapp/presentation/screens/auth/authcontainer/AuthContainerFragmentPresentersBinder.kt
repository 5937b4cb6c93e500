/*
 * Tells Moxy how to fill AuthContainerFragment's presenter field. It provides one field entry, a
 * factory that makes a fresh AuthContainerPresenter, and a bind step that stores the presenter in
 * the fragment.
 */
package ru.ixviza.androidapp.presentation.screens.auth.authcontainer

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AuthContainerFragment$$PresentersBinder` : PresenterBinder<AuthContainerFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AuthContainerFragment>> {
        val presenters = ArrayList<PresenterField<in AuthContainerFragment>>(1)
        presenters.add(AuthContainerPresenterField())
        return presenters
    }

    inner class AuthContainerPresenterField : PresenterField<AuthContainerFragment>(
        "presenter",
        null,
        AuthContainerPresenter::class.java
    ) {
        /**
         * The cast relies on Moxy passing the presenter that this field's providePresenter made.
         * Any other type throws ClassCastException.
         */
        override fun bind(target: AuthContainerFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AuthContainerPresenter
        }

        override fun providePresenter(delegateTarget: AuthContainerFragment): MvpPresenter<*> {
            return AuthContainerPresenter()
        }
    }
}
