/*
 * Connects InputCodeFragment to its presenter for Moxy. getPresenterFields gives Moxy one field
 * descriptor, which builds a fresh InputCodePresenter with no arguments when one is needed and
 * assigns it to the fragment's presenter property.
 */
package ru.ixviza.androidapp.presentation.screens.auth.inputcode

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `InputCodeFragment$$PresentersBinder` : PresenterBinder<InputCodeFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in InputCodeFragment>> {
        return mutableListOf(PresenterFieldBinder())
    }

    /**
     * Describes the field by name "presenter", a null tag and the presenter class.
     */
    inner class PresenterFieldBinder : PresenterField<InputCodeFragment>(
        "presenter",
        null,
        InputCodePresenter::class.java
    ) {
        override fun bind(target: InputCodeFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as InputCodePresenter
        }

        override fun providePresenter(target: InputCodeFragment): MvpPresenter<*> {
            return InputCodePresenter()
        }
    }
}
