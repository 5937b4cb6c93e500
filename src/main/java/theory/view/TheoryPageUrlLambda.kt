/*
 * Builds one topic's theory page URL, gets the current auth token and passes both to the view to
 * show the page.
 */
package theory.view

import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.presentation.screens.subject.topic.theory.TopicTheoryPresenter

class TheoryPageUrlLambda(
    private val presenter: TopicTheoryPresenter,
    private val topic: Topic,
) : () -> Unit {
    override fun invoke() {
        // The URL is looked up by the uuid of the topic given at construction.
        val theoryUrl: String = presenter.theoryUrlInteractor.getTopicTheoryUrl(topic.uuid)
        val authValue = presenter.authInteractor.getAuthToken()

        (presenter.viewState as TheoryView).showTheory(theoryUrl, authValue)
    }
}
