package app.presentation.topicvideos

import ru.ixviza.androidapp.presentation.screens.subject.topic.video_list.TopicVideoListPresenter
import app.util2.asyncMaybe

internal class LoadTopicAction(
	private val presenter: TopicVideoListPresenter,
	private val topicUuid: String
) : () -> Unit {

	override fun invoke() {
		// Handing the subscription to disposeOnDestroy ties it to the presenter's lifetime.
		presenter.disposeOnDestroy(
			presenter
				.learningInteractor
				.getTopic(topicUuid)
				.asyncMaybe()
				.n { presenter.attachTopicConfig(it) }
				.g { presenter.updateAfterLoadTopic() }
				.e { throwable -> presenter.setException(throwable) }
				.q(
					{ presenter.topic = it },
					{ presenter.handleTopicLoadError(it, topicUuid) },
				),
		)
	}
}
