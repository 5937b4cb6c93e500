/*
 * Reacts to loading changes on the theory page. Each flag is passed to setLoading, and when
 * loading ends the presenter's access check decides whether content is unlocked and whether a rate
 * dialog may be shown.
 */
package theory.view

import app.logging.AppLog
import ru.ixviza.androidapp.presentation.screens.subject.topic.theory.TopicTheoryFragment

class WebViewLoadingStateHandler(
    private val receiver: TopicTheoryFragment,
) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        receiver.setLoading(booleanValue)
        // Access is checked only after loading ends.
        if (booleanValue) return

        with(receiver.presenter) {
            val topic = this.topic
            // With no topic, content stays locked and no check runs.
            if (topic == null) {
                (viewState as TheoryView).setContentAccess(false)
            } else {
                // The result is stored in loaded before the view is updated.
                loaded = userSubscriptionLevelInteractor.checkAccess(subject, topic.theoryAccess)
                if (loaded) {
                    (viewState as TheoryView).showRateDialogIfNeeded()
                } else {
                    AppLog.rootTree.debug("Topic theory is not accessible, will not show rate dialog")
                }
                (viewState as TheoryView).setContentAccess(loaded)
            }
        }
    }
}
