/*
 * Error callback for the sync-status request that logs the error and opens the error dialog with
 * ReloadStateLambda as retry.
 */
package app.auth2

import app.logging.AppLog
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodePresenter

class SyncErrorLambda(private val presenter: InputCodePresenter) : (@JvmSuppressWildcards Throwable) -> Unit {

    override fun invoke(error: @JvmSuppressWildcards Throwable) {
        AppLog.rootTree.error("syncStatusImmediately -> error: $error")
        presenter.handleError(error, ReloadStateLambda(presenter))
    }
}
