/*
 * Reports the diagnostic as a completed gift task; when the gift engine calls back with a task
 * item, the view opens the take-gift dialog.
 */
package app.belvinor

import ru.ixviza.androidapp.model.api.gift.TaskCompleteActionType
import ru.ixviza.androidapp.presentation.screens.diagnostic.belvinor.BelviNorPresenter

class GiftTaskRegistration(
    private val presenter: BelviNorPresenter,
) : () -> Unit {
    override fun invoke() {
        presenter.giftEngine.reportCompletedTask(TaskCompleteActionType.DIAGNOSTIC) { giftScreenTaskItemDataModel ->
            presenter.viewState.openTakeGiftDialog(giftScreenTaskItemDataModel)
        }
    }
}
