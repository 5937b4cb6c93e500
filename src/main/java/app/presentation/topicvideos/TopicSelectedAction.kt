package app.presentation.topicvideos

import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.presentation.screens.subject.topic.video_list.TopicVideoListFragment

/**
 * Opens the chosen topic's screen within the presenter's current subject, and does nothing when no
 * subject is set.
 */
internal class TopicSelectedAction(private val fragment: TopicVideoListFragment) : (Topic) -> Unit {

	override fun invoke(topic: Topic) {
		fragment.presenter.subject?.let {
			fragment.presenter.viewState.openTopicScreen(topic, it)
		}
	}
}
