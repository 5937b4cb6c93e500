/*
 * Moxy binder that tells the library which field of InputUserDataFragment holds a presenter, how
 * to create that presenter and how to assign it.
 */
package ru.ixviza.androidapp.presentation.screens.auth.inputuserdata

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `InputUserDataFragment$$PresentersBinder` : PresenterBinder<InputUserDataFragment>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<in InputUserDataFragment>>(
        PresenterFieldInfo()
    )

    /**
     * Creates the presenter and assigns it to [InputUserDataFragment.presenter].
     */
    inner class PresenterFieldInfo : PresenterField<InputUserDataFragment>(
        "presenter", null, InputUserDataPresenter::class.java
    ) {
        override fun bind(target: InputUserDataFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as InputUserDataPresenter
        }

        override fun providePresenter(delegated: InputUserDataFragment): MvpPresenter<*> {
            // Builds a new presenter on each call; the presenter injects its own dependencies in
            // its init block.
            return InputUserDataPresenter()
        }
    }
}
