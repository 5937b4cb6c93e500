/*
 * Dialog callback that ignores the fragment it receives and asks the input code presenter to
 * request a new code.
 */
package app.auth2

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodePresenter

class PresenterCallLambda(private val presenter: InputCodePresenter) :
    (@JvmSuppressWildcards BaseBindingDialogFragment<*>) -> Unit {

    override fun invoke(fragment: @JvmSuppressWildcards BaseBindingDialogFragment<*>) {
        presenter.requestCode()
    }
}
