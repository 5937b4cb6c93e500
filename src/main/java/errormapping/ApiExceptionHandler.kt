/*
 * The two button callbacks are passed in so the mapped dialog can run them; every input, even a
 * null throwable, must yield a state.
 */
package errormapping

import app.ui.base.BaseBindingDialogFragment
import errordialog.ErrorDialogState

/**
 * Turns an error into the dialog a screen shows for it; [ErrorDialogMapper] is the app's one.
 */
interface ApiExceptionHandler {
    fun mapThrowable(
        throwable: Throwable?,
        onAction: ((BaseBindingDialogFragment<*>) -> Unit)?,
        onSecondaryAction: ((BaseBindingDialogFragment<*>) -> Unit)?
    ): ErrorDialogState
}
