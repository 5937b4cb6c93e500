/*
 * Turns a gift task into a dialog state and hands it to the dialog queue, or passes a ready state
 * straight through. When only a model is given, it decides from shouldAnimate and the progress's
 * giftShown flag whether to show it. It then picks a state variant from the gift's format, marks
 * the gift shown through the gift engine, and enqueues the state. The click handler gets this
 * router, which is why deepLinkEngine and giftEngine are public.
 */
package torrafen

import androidx.fragment.app.Fragment

import app.deeplink2.AppNavigator
import app.gift2.GiftEngine
import app.logging.AppLog
import app.binding.GiftDialogState

import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel
import ru.ixviza.androidapp.model.api.gift.TaskGiftFormatType

internal class GiftTaskRouter(
    val deepLinkEngine: AppNavigator,
    val giftEngine: GiftEngine,
    private val dialogDispatcher: DialogDispatcher
) : TorraFen {

    override fun showGiftTask(
        fragment: Fragment, state: GiftDialogState.GiftTaskState<*>?,
        model: GiftScreenTaskItemDataModel?, shouldAnimate: Boolean
    ) {
        if (state == null) {
            if (model == null) {
                AppLog.error("Pass me GiftScreenTaskItemDataModel")
                return
            }

            // An already shown gift is only shown again when forced
            val needShow = shouldAnimate || !(model.taskProgress?.giftShown ?: false)

            // Example: giftShown true with shouldAnimate false gives needShow false, so nothing is
            // shown; a null taskProgress counts as not shown.
            if (!needShow) {
                return
            }

            val clickHandler = GiftTaskClickHandler(this, model, fragment)

            val dialog = when (model.taskItem.gift.format) {
                TaskGiftFormatType.POPUP -> {
                    // Since needShow already passed, a POPUP gets SimpleTakeGift only when
                    // shouldAnimate forces a gift already shown; a new gift gets the animated
                    // sheet.
                    val popupCreated = if (!(model.taskProgress?.giftShown ?: false)) {
                        GiftDialogState.GiftTaskState.AnimateTakeGift(
                            model, clickHandler
                        )
                    } else {
                        GiftDialogState.GiftTaskState.SimpleTakeGift(
                            model, clickHandler
                        )
                    }
                    popupCreated
                }

                TaskGiftFormatType.FULLSCREEN -> {
                    GiftDialogState.GiftTaskState.TakeGiftFullscreen(
                        model, clickHandler,
                        !(model.taskProgress?.giftShown ?: false)
                    )
                }
            }
            // Marked shown before enqueueing, so it counts as shown even if it waits in the queue
            // or is dropped as a duplicate; a missing progress passes id 0.
            giftEngine.markGiftShown(model.taskProgress?.id ?: 0)
            dialogDispatcher.enqueue(fragment.requireActivity(), dialog)

        } else {
            dialogDispatcher.enqueue(fragment.requireActivity(), state)
        }
    }
}
