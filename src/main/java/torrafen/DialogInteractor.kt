/*
 * Contract for showing popups, the subscription flow and gift-task sheets from a screen.
 */
package torrafen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.binding.BaseDialogFragment
import app.binding.GiftDialogState
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel

/**
 * What screens use to show dialogs: popups and gift sheets go through the dialog queue, the
 * subscription popups through the subscription presenter.
 */
interface DialogInteractor {
    fun showPopup(activity: FragmentActivity, type: BaseDialogFragment)

    /**
     * Takes the same four listeners as SubscriptionPresenter.showDialog, in the same order.
     */
    fun showGiftDialog(
        fragment: Fragment, dismissListener: () -> Unit, showListener: (String) -> Unit,
        onUpdateSubscriptionStatusListener: () -> Unit, checkAppUpdateListener: () -> Unit
    )

    /**
     * Same parameters as TorraFen.showGiftTask; the state and the model may each be null.
     */
    fun showGiftBottomSheet(
        fragment: Fragment,
        state: GiftDialogState.GiftTaskState<*>?,
        model: GiftScreenTaskItemDataModel?,
        shouldAnimate: Boolean
    )
}
