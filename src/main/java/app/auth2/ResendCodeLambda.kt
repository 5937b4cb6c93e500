/*
 * Positive button action for SelnodexException in PresenterErrorConsumer flag 0; it ignores the
 * fragment and verifies the captured code again.
 */
package app.auth2

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodePresenter

class ResendCodeLambda(
    private val presenter: InputCodePresenter,
    private val code: String
) : (@JvmSuppressWildcards BaseBindingDialogFragment<*>) -> Unit {

    override fun invoke(fragment: @JvmSuppressWildcards BaseBindingDialogFragment<*>) {
        presenter.verifyCode(code)
    }
}
