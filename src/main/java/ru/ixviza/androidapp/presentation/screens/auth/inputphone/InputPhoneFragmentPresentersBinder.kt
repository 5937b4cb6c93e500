/*
 * Moxy binder for InputPhoneFragment: it declares its one presenter field, named "presenter" with
 * no tag, creates a new InputPhonePresenter for it and assigns the instance back to the fragment.
 */
package ru.ixviza.androidapp.presentation.screens.auth.inputphone

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `InputPhoneFragment$$PresentersBinder` : PresenterBinder<InputPhoneFragment>() {
    override fun getPresenterFields(): List<PresenterField<in InputPhoneFragment>> {
        val presenterFields = ArrayList<PresenterField<in InputPhoneFragment>>(1)
        presenterFields.add(InputPhonePresenterField())
        return presenterFields
    }

    inner class InputPhonePresenterField : PresenterField<InputPhoneFragment>("presenter", null, InputPhonePresenter::class.java) {
        override fun bind(target: InputPhoneFragment, presenter: MvpPresenter<*>) {
            // The cast matches the type that providePresenter creates.
            target.presenter = presenter as InputPhonePresenter
        }

        override fun providePresenter(delegated: InputPhoneFragment): MvpPresenter<*> {
            return InputPhonePresenter()
        }
    }
}
