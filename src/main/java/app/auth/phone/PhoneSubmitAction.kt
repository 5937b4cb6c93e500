/*
 * Wraps a phone submission as a function of a dialog fragment; invoking it ignores the fragment
 * and submits the stored phone to the presenter.
 */
package app.auth.phone

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.auth.inputphone.InputPhonePresenter

class PhoneSubmitAction(
    private val presenter: InputPhonePresenter,
    private val phone: String
) : Function1<BaseBindingDialogFragment<*>, Unit> {
    override fun invoke(p1: BaseBindingDialogFragment<*>) {
        presenter.submitPhone(phone)
    }
}
