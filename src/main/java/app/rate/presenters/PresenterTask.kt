/*
 * Action whose run picks its work by kind and casts the presenter to match.
 */
package app.rate.presenters

import io.reactivex.functions.Action
import ru.ixviza.androidapp.model.domain.rateapp.RateInteractionState
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import ru.ixviza.androidapp.presentation.screens.rate.mvp.feedback.FeedbackPresenter
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskPresenter

class PresenterTask(
    private val presenter: BaseMvpPresenter<*>,
    private val kind: Int,
) : Action {
    override fun run() {
        // Kind 0 needs a FeedbackPresenter and records that feedback was sent after a dislike. Any
        // other kind needs a TaskPresenter and loads a task, so a mismatched presenter throws
        // ClassCastException.
        when (kind) {
            0 -> (presenter as FeedbackPresenter).feedbackTracker.saveState(
                RateInteractionState.DONT_LIKE_SENT_FEEDBACK,
                false,
            )
            else -> (presenter as TaskPresenter).loadTask()
        }
    }
}
