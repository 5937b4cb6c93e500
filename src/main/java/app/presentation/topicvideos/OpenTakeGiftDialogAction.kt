/*
 * Forwards a gift task item to the presenter's view so it opens the take-gift dialog.
 */
package app.presentation.topicvideos

import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel
import ru.ixviza.androidapp.presentation.screens.subject.topic.video_list.TopicVideoListPresenter

internal class OpenTakeGiftDialogAction(
	private val presenter: TopicVideoListPresenter,
) : (GiftScreenTaskItemDataModel) -> Unit {

	override fun invoke(model: GiftScreenTaskItemDataModel) {
		presenter.viewState.openTakeGiftDialog(model)
	}
}
