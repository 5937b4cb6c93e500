/*
 * The answer is captured when the action is built, so a retry resends that same AnswerModel
 * reference, even after the screen moves on. It fits wherever a dialog button lambda is expected.
 */
package app.task.presenters

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.model.domain.learning.AnswerModel
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskPresenter

/**
 * The retry button of the error dialog shown when an answer could not be sent: it sends the same
 * answer again.
 */
class TaskAnswerAction(
    private val presenter: TaskPresenter,
    private val answer: AnswerModel,
) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        presenter.submitAnswer(answer)
    }
}
