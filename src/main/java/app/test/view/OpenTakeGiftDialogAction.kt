/*
 * Callback that passes a gift task item to the presenter's view state, which opens the take-gift
 * dialog for that item.
 */
package app.test.view

import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel
import ru.ixviza.androidapp.presentation.screens.topictest.topictasklist.TopicTaskListPresenter

class OpenTakeGiftDialogAction(
    private val presenter: TopicTaskListPresenter,
) : (GiftScreenTaskItemDataModel) -> Unit {
    override fun invoke(model: GiftScreenTaskItemDataModel) {
        presenter.viewState.openTakeGiftDialog(model)
    }
}
