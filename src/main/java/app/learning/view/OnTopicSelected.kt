/*
 * Topic click handler. If the presenter has a subject, it casts the presenter's view state to
 * LearningView and opens that topic's screen; with no subject, nothing happens.
 */
package app.learning.view

import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListFragment

class OnTopicSelected(private val fragment: PopularVideoListFragment) : (Topic) -> Unit {
    override fun invoke(p1: Topic) {
        val presenter = fragment.presenter
        presenter.subject?.let { s ->
            (presenter.getViewState() as LearningView).openTopicScreen(p1, s)
        }
    }
}
