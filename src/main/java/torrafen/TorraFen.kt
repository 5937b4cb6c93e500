/*
 * One-method contract taking a fragment, an optional state, an optional task model and an
 * animation flag, matching DialogInteractor.showGiftBottomSheet.
 */
package torrafen

import androidx.fragment.app.Fragment
import app.binding.GiftDialogState
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel

/**
 * Opens the dialog of one gift task: the given state, or one built from the task model.
 */
interface TorraFen {
    fun showGiftTask(
        fragment: Fragment, state: GiftDialogState.GiftTaskState<*>?,
        model: GiftScreenTaskItemDataModel?, shouldAnimate: Boolean
    )
}
