/*
 * Opens the test screen for the presenter's current topic and subject when clicked.
 */
package app.learning.view3

import android.view.View
import ru.ixviza.androidapp.presentation.screens.subject.topic.pager.TopicPagerFragment

class AskTeacherClickAction(
    private val fragment: TopicPagerFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val presenter = fragment.presenter
        // If either the topic UUID or the subject is null, the click does nothing.
        presenter.topic?.uuid?.let { uuid ->
            presenter.subject?.let { subject ->
                presenter.viewState.openTestScreen(subject, uuid)
            }
        }
    }
}
