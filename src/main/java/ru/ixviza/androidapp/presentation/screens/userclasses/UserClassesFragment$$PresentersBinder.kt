/*
 * Describes UserClassesFragment's single presenter field to Moxy: providePresenter builds a new
 * UserClassesPresenter, and bind writes the instance Moxy passes back into the fragment's
 * presenter property.
 */
package ru.ixviza.androidapp.presentation.screens.userclasses

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `UserClassesFragment$$PresentersBinder` : PresenterBinder<UserClassesFragment>() {

    override fun getPresenterFields(): List<PresenterField<in UserClassesFragment>> = arrayListOf(
        PresenterFieldBinder()
    )

    inner class PresenterFieldBinder : PresenterField<UserClassesFragment>(
        "presenter",
        null,
        UserClassesPresenter::class.java
    ) {
        override fun bind(target: UserClassesFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the instance matching this field's declared class,
            // UserClassesPresenter.
            target.presenter = (presenter as UserClassesPresenter)
        }

        override fun providePresenter(delegateTarget: UserClassesFragment): MvpPresenter<*> =
            UserClassesPresenter()
    }
}
