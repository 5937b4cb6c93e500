/*
 * Runs one of four presenter follow-ups chosen by an integer branch: showLoading(false) on the
 * phone screen, feedback submit success, task ready, or reloading the current trainer. Each case
 * casts the presenter, so passing one whose type does not match the branch throws
 * ClassCastException.
 */
package app.auth.phone

import app.util2.asyncMaybe
import reactive.ActionRunnable
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import ru.ixviza.androidapp.presentation.screens.auth.inputphone.InputPhonePresenter
import ru.ixviza.androidapp.presentation.screens.rate.mvp.feedback.FeedbackPresenter
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskPresenter
import ru.ixviza.androidapp.presentation.screens.training.training.TrainingPresenter

class PresenterActionRunnable(
    private val presenter: BaseMvpPresenter<*>,
    private val branch: Int
) : ActionRunnable {
    override fun run() {
        // branch selects which presenter the action belongs to
        when(branch) {
            0 -> (presenter as InputPhonePresenter).viewState.showLoading(false)
            1 -> (presenter as FeedbackPresenter).viewState.onSubmitSuccess()
            2 -> (presenter as TaskPresenter).viewState.onTaskReady()
            else -> {
                val trainer = (presenter as TrainingPresenter).trainer?.uuid
                if (trainer != null) {
                    // With no trainer or no uuid nothing loads; the subscription goes to
                    // disposeOnDestroy so it ends with the presenter, and the loaded result is not
                    // used here.
                    presenter.disposeOnDestroy(
                        presenter.trainersRepository
                            .loadTrainer(trainer)
                            .asyncMaybe()
                            .subscribe()
                    )
                }
            }
        }
    }
}
