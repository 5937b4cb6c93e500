/*
 * Provides the shared flow for a test task's answer area. Subclasses supply the answer model,
 * whether input is present (isAnswerRequired), and how submit, skip and finish look. This class
 * chooses the action button's label, style and visibility, plus the navigation action it reports.
 * ManualInputAnswerPresenter and OptionsAnswerPresenter call onActionPressed at the end of init:
 * with hints enabled it reveals the solution through onSkipClicked, otherwise it replays a stored
 * answer through onAnswerSubmitted. updateActionButton must be rerun after any change to the input
 * or to isAnswerSubmitted.
 */
package app.test.answer

import android.view.View
import android.widget.Button
import androidx.annotation.CallSuper
import app.learning.LearningTask
import app.learning.TaskNavigationAction
import app.util2.getDrawableCompat
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.test.TaskInfo
import ru.ixviza.androidapp.presentation.screens.testbase.view.TestTopInfoView

abstract class TestAnswerPresenterBase(
    private val testTopInfoView: TestTopInfoView,
    private val actionBtn: Button,
    val task: TaskInfo,
    private val isFinal: Boolean,
    private val isHintsEnabled: Boolean,
    private val canHideSolution: Boolean
) : LearningTask {

    var isAnswerSubmitted = false
    /**
     * Set by onNextClicked. Until then, isFinished is true for a task that has hints enabled and a
     * solution.
     */
    private var hintText = false
    private var actionState = TaskNavigationAction.NEXT

    override fun getNavigationAction(): TaskNavigationAction
        = actionState

    override fun getTaskInfo(): TaskInfo = task

    override fun onNextClicked() {
        hintText = true
    }

    override fun isFinished(): Boolean {
        return isHintsEnabled && task.solutionExists && !hintText
    }

    override fun isAnswerCorrect(): Boolean
        = task.answerValid

    @CallSuper
    override fun onSkipClicked() {
        isAnswerSubmitted = true

        // The top view shows the task's stored validity, not a check of the current input.
        testTopInfoView.state = if (isAnswerCorrect()) TestTopInfoView.State.CORRECT_ANSWER else TestTopInfoView.State.WRONG_ANSWER

        updateActionButton()
        onFinish()
    }

    @CallSuper
    open fun onActionPressed() {
        updateActionButton()

        testTopInfoView.setRetryEnabled(false)

        if (isHintsEnabled) {
            onSkipClicked()
        } else if (task.answerExists) {
            onAnswerSubmitted()
        }
    }

    fun updateActionButton() {
        val actionBtn: Button = actionBtn

        // Checks run in this order: hidden-solution mode, then finish on the final task, then next
        // after a submit, then answer or skip depending on input. For example, isFinal with empty
        // input gives FINISH even before any submit.
        if (canHideSolution && isHintsEnabled) {
            actionState = TaskNavigationAction.HIDE

            actionBtn.visibility = View.INVISIBLE
        } else {
            if (isFinal && (isAnswerSubmitted || !isAnswerRequired())) {
                actionState = TaskNavigationAction.FINISH

                actionBtn.text = actionBtn.context.getString(R.string.finish)
                actionBtn.background = actionBtn.context.getDrawableCompat(R.drawable.secondary_button_selector)
                actionBtn.visibility = View.VISIBLE
            } else if (isAnswerSubmitted) {
                actionState = TaskNavigationAction.NEXT

                actionBtn.text = actionBtn.context.getString(R.string.next_question)
                actionBtn.background = actionBtn.context.getDrawableCompat(R.drawable.secondary_button_selector)
                actionBtn.visibility = View.VISIBLE
            } else {
                // SKIP keeps the next-question label but reports that nothing was answered.
                if (isAnswerRequired()) {
                    actionState = TaskNavigationAction.ANSWER

                    actionBtn.text = actionBtn.context.getString(R.string.to_answer)
                    actionBtn.background = actionBtn.context.getDrawableCompat(R.drawable.primary_button_selector)
                    actionBtn.visibility = View.VISIBLE
                } else {
                    actionState = TaskNavigationAction.SKIP

                    actionBtn.text = actionBtn.context.getString(R.string.next_question)
                    actionBtn.background = actionBtn.context.getDrawableCompat(R.drawable.secondary_button_selector)
                    actionBtn.visibility = View.VISIBLE
                }
            }
        }
    }

    @CallSuper
    abstract override fun onAnswerSubmitted()
}
