/*
 * Forwards each DialogInteractor call to one collaborator: plain popups go to the dialog queue,
 * the gift dialog goes to the subscription presenter, and gift bottom sheets go to the task
 * router.
 */
package torrafen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import app.binding.BaseDialogFragment
import app.binding.GiftDialogState

import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel

internal class GiftPopupRouter(
    private val popupRouter: SubscriptionPresenter,
    private val giftBottomSheetRouter: TorraFen,
    private val dialogDispatcher: DialogDispatcher
) : DialogInteractor {

    override fun showPopup(
        activity: FragmentActivity, type: BaseDialogFragment
    ) {
        // Queued rather than shown at once, so it waits behind any dialog already on screen.
        dialogDispatcher.enqueue(activity, type)
    }

    override fun showGiftDialog(
        fragment: Fragment, dismissListener: () -> Unit, showListener: (String) -> Unit,
        onUpdateSubscriptionStatusListener: () -> Unit, checkAppUpdateListener: () -> Unit
    ) {
        popupRouter.showDialog(
            fragment, dismissListener,
            showListener, onUpdateSubscriptionStatusListener, checkAppUpdateListener
        )
    }

    /**
     * Either state or model may be null; the task router builds a state from model when state is
     * null, and only logs when both are null.
     */
    override fun showGiftBottomSheet(
        fragment: Fragment,
        state: GiftDialogState.GiftTaskState<*>?,
        model: GiftScreenTaskItemDataModel?,
        shouldAnimate: Boolean
    ) {
        giftBottomSheetRouter.showGiftTask(
            fragment, state, model, shouldAnimate
        )
    }
}
