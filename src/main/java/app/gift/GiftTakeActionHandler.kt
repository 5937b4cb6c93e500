/*
 * Implements a task-item handler as a function type, so the gift list can take it as a lambda.
 */
package app.gift

import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel
import ru.ixviza.androidapp.presentation.screens.gifts.GiftsPresenter

/**
 * Opens the take-gift dialog for a task whose gift was earned and not taken yet.
 */
class GiftTakeActionHandler(private val presenter: GiftsPresenter) : (GiftScreenTaskItemDataModel) -> Unit {
    override fun invoke(task: GiftScreenTaskItemDataModel) {
        // Opens the dialog directly on the view state, with no check of the task here.
        presenter.viewState.openTakeGiftDialog(task)
    }
}
