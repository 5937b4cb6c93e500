/*
 * Serves as a dialog callback that reloads a topic's videos only after the presenter's network
 * check.
 */
package app.presentation.topicvideos

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.subject.topic.video_list.TopicVideoListPresenter

internal class CheckNetworkForTopicAction(
	private val presenter: TopicVideoListPresenter,
	private val topicUuid: String
) : (BaseBindingDialogFragment<*>) -> Unit {

	/**
	 * The dialog passed in is ignored; each call builds a fresh LoadTopicAction for the same topic
	 * uuid.
	 */
	override fun invoke(it: BaseBindingDialogFragment<*>) {
		presenter.checkNetworkAndProceed(LoadTopicAction(presenter, topicUuid))
	}
}
