/*
 * Opens the topic list for a chosen section within the presenter's current subject.
 */
package app.presentation.topicvideos

import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.presentation.screens.subject.topic.video_list.TopicVideoListFragment

internal class SectionSelectedAction(
	private val fragment: TopicVideoListFragment,
) : (Section) -> Unit {

	override fun invoke(section: Section) {
		// When the presenter holds no subject, the selection does nothing.
		fragment.presenter.subject?.let {
			fragment.presenter.viewState.openTopicListScreen(section, it)
		}
	}
}
