/*
 * Receives the freemium flag for one chosen popup and decides whether to display it. Displaying
 * means enqueueing it on the presenter's dispatcher and then recording it through onDialogShown.
 */
package torrafen

import androidx.fragment.app.Fragment
import app.binding.PopupContent
import app.logging.AppLog
import io.reactivex.functions.Consumer

internal class SubscriptionResultConsumer(
    private val type: PopupContent<*>,
    private val presenter: SubscriptionDialogPresenter,
    private val fragment: Fragment,
    private val onUpdateSubscriptionStatusListener: () -> Unit
) : Consumer<Boolean> {
    override fun accept(result: Boolean) {
        // When the flag is false, trial, premium, QR and trial-finish popups are all enqueued.
        // When it is true, only QR and trial-finish popups are. requireActivity throws if the
        // fragment is no longer attached.
        if (!result) {
            if (type is PopupContent.TrialNewUsersPopup ||
                type is PopupContent.PremiumPopup ||
                type is PopupContent.QRActivationCongratsPopup ||
                type is PopupContent.FinishTrialPopup
            )
                presenter.dialogDispatcher.enqueue(fragment.requireActivity(), type)
                .also {
                    presenter.onDialogShown(type, onUpdateSubscriptionStatusListener)
                }
            else
                AppLog.rootTree.debug("Not supposed to proceed type = $type")
        } else if (type is PopupContent.QRActivationCongratsPopup ||
            type is PopupContent.FinishTrialPopup
        ) {
            presenter.dialogDispatcher.enqueue(fragment.requireActivity(), type)
                .also {
                    presenter.onDialogShown(type, onUpdateSubscriptionStatusListener)
                }
        } else
            AppLog.rootTree.debug("Not supposed to proceed type = $type for Freemium class")
        }
    }
