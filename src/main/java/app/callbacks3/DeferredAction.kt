/*
 * Rx Action that defers one of three view updates until run() is called, with kind selecting the
 * branch and obj cast to the type that branch needs. SaveFirstNameAction builds it with kind 0 as
 * the completion handler of the name save.
 */
package app.callbacks3

import app.logging.AppLog
import app.presentation.topicvideos.TopicVideoListView
import app.training.TrainingView
import io.reactivex.functions.Action
import ru.ixviza.androidapp.model.api.trainer.RoundCompletedParcel
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.presentation.screens.subject.topic.video_list.TopicVideoListPresenter
import ru.ixviza.androidapp.presentation.screens.training.training.TrainingPresenter

/**
 * Runs one of several actions on [obj], chosen by [kind]:
 * 0 closes the name edit view, 1 finishes topic video loading, any other value shows a completed round.
 */
class DeferredAction : Action {
    val kind: Int
    val obj: Any

    constructor(obj: Any, kind: Int) {
        this.kind = kind
        this.obj = obj
    }

    override fun run() {
        val trainer: Trainer
        when (kind) {
            0 -> {
                // Each branch casts obj without checking, so a mismatched obj throws
                // ClassCastException here or at the casts below.
                val viewState = obj as NameEditView
                viewState.close()
            }
            1 -> {
                val presenter = obj as TopicVideoListPresenter
                val viewState = presenter.viewState as TopicVideoListView
                // Loading is turned off before the access check, so it is cleared whichever way
                // the check goes.
                viewState.setLoading(false)
                val subject = presenter.subject
                // topic is nullable, so a missing topic passes null as the videos access value to
                // checkAccess.
                val accessAllowed = presenter.userSubscriptionLevelInteractor.checkAccess(
                    subject,
                    presenter.topic?.videosAccess
                )
                if (!accessAllowed) {
                    val builder = AppLog.rootTree
                    builder.debug("Topic video is not accessible, will not show rate dialog")
                } else {
                    val viewState2 = presenter.viewState as TopicVideoListView
                    viewState2.showRateDialogIfNeeded()
                }
            }
            else -> {
                val presenter = obj as TrainingPresenter
                // Without a trainer nothing is shown, and the early return leaves run() quietly.
                trainer = presenter.trainer ?: return
                val parcel = RoundCompletedParcel(trainer, 0, 1, 0, 0, 0)
                val viewState = presenter.viewState as TrainingView
                viewState.showRoundComplete(parcel)
            }
        }
    }
}
