/*
 * Logs a thrown error at debug level, then shows it through the presenter's error prompt.
 */
package app.learning.ui

import app.logging.AppLog
import ru.ixviza.androidapp.presentation.screens.learning.LearningPresenter

class ErrorHandlerAction(
    private val presenter: LearningPresenter
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        handleError(error)
    }

    private fun handleError(e: Throwable) {
        AppLog.rootTree.debug(e)
        // The positive button gets a ReloadAction, so confirming asks for the freemium config
        // again.
        presenter.handleError(
            e,
            positiveButtonAction = ReloadAction(presenter)
        )
    }
}
