package app.auth2

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodePresenter

/**
 * Retry for errors other than ApiException and SelnodexException; it verifies the stored code again.
 */
class ResendCodeFallbackLambda(
    private val presenter: InputCodePresenter,
    private val code: String
) : (@JvmSuppressWildcards BaseBindingDialogFragment<*>) -> Unit {

    override fun invoke(fragment: @JvmSuppressWildcards BaseBindingDialogFragment<*>) {
        presenter.verifyCode(code)
    }
}
