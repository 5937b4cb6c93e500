/*
 * Retry action of the error dialog opened by SyncErrorLambda; it ignores the fragment and restarts
 * the sync-status subscription.
 */
package app.auth2

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodePresenter

class ReloadStateLambda(private val presenter: InputCodePresenter) :
    (@JvmSuppressWildcards BaseBindingDialogFragment<*>) -> Unit {

    override fun invoke(fragment: @JvmSuppressWildcards BaseBindingDialogFragment<*>) {
        // Retries the sync status request.
        presenter.subscribeToSyncStatus()
    }
}
