/*
 * Loads a topic's videos through the presenter's interactor, attaches the topic config and sends
 * the result or the error back to the presenter.
 */
package app.presentation.topicvideos

import ru.ixviza.androidapp.presentation.screens.subject.topic.video_list.TopicVideoListPresenter
import app.util2.asyncSingle

internal class LoadTopicAction(
	private val presenter: TopicVideoListPresenter,
	private val topicUuid: String
) : () -> Unit {

	override fun invoke() {
		// Registering the subscription with the presenter disposes it on destroy.
		presenter.disposeOnDestroy(
			presenter
				.learningInteractor
				.getTopicVideos(topicUuid)
				.asyncSingle()
				.doOnSubscribe { presenter.viewState.setLoading(true) }
				.map { presenter.attachTopicConfig(it) }
				.doFinally { presenter.updateAfterLoadTopic() }
				.doOnError { throwable -> presenter.setException(throwable) }
				.subscribe(
					{ presenter.showVideos(it) },
					{ presenter.handleTopicLoadError(it, topicUuid) },
				),
		)
	}
}
