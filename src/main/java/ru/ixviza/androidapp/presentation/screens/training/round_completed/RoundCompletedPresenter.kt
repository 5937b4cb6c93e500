/*
 * Reports a finished training task to the gift engine and, from the engine's callbacks, asks the
 * view to open the take-gift dialog with the item the engine returns.
 */
package ru.ixviza.androidapp.presentation.screens.training.round_completed

import holder.AppComponentHolder
import app.gift2.GiftEngine
import javax.inject.Inject
import ru.ixviza.androidapp.model.api.gift.TaskCompleteActionType
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter

class RoundCompletedPresenter : BaseMvpPresenter<RoundCompletedView>() {

    @Inject
    internal lateinit var giftsEngine: GiftEngine

    init {
        // Injecting in init fills giftsEngine before any method can read the lateinit field.
        AppComponentHolder.appComponent.inject(this)
    }

    fun completeGiftTaskIfPossible() {
        giftsEngine.tryCompleteTask(TaskCompleteActionType.TRAINING) {
            openGiftDialogIfNeeded()
        }
    }

    private fun openGiftDialogIfNeeded() {
        giftsEngine.reportCompletedTask(TaskCompleteActionType.TRAINING) {
            viewState.openTakeGiftDialog(it)
        }
    }

}
