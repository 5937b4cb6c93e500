package errordialog

import app.ui.base.BaseBindingDialogFragment

/**
 * What an error turns into: no dialog at all (the session ends), or a dialog with its image, texts
 * and button actions.
 */
sealed class ErrorDialogState {

    /** No dialog: the presenter logs the user out instead. */
    object ErrorDialogNone : ErrorDialogState()

    /**
     * A dialog to show. [imageId] is a drawable, [popupIdForAnalytics] the name the dialog is
     * reported under; a missing [message] shows the title alone.
     */
    class ErrorDialog(
        val imageId: Int?,
        val title: String?,
        val message: String? = "",
        val onAction: ((BaseBindingDialogFragment<*>) -> Unit)? = null,
        val onSecondaryAction: ((BaseBindingDialogFragment<*>) -> Unit)? = null,
        val positiveActionText: String? = null,
        val negativeActionText: String? = null,
        val popupIdForAnalytics: String? = null
    ) : ErrorDialogState() {
        /** False keeps the dialog until a button is pressed (the no-connection case). */
        var isCancelable: Boolean = true
    }
}
