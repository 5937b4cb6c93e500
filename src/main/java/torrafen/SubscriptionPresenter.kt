/*
 * One-method contract: the implementation chooses the popup, and the caller supplies only the
 * fragment and the callbacks.
 */
package torrafen

import androidx.fragment.app.Fragment

/**
 * Picks the subscription popup (QR activation, premium, trial, finish of trial) that is due and
 * queues it; with none due it runs checkAppUpdateListener.
 */
interface SubscriptionPresenter {
    /**
     * Takes the same listeners, in the same order, as DialogInteractor.showGiftDialog.
     */
    fun showDialog(
        fragment: Fragment,
        dismissListener: () -> Unit,
        showListener: (String) -> Unit,
        onUpdateSubscriptionStatusListener: () -> Unit,
        checkAppUpdateListener: () -> Unit,
    )
}
