/*
 * Keeps a task's answer flags, the top info view state and the action button's label, background
 * and navigation action consistent with one another. Submitting an answer sets answerPending and
 * the TaskInfo flags, recomputes the view state and then the button, and finally calls onFinish.
 * Requesting the solution sets answerViewed first, so both recomputations take their viewed
 * branches. bindView draws the button, wires try-again to resetAnswer and replays a stored answer.
 * Correctness, isAnswerRequired, onFinish and onSkipClicked are hooks called here but not defined
 * here.
 */
package testbutton

import android.widget.Button
import androidx.annotation.CallSuper
import app.learning.LearningTask
import app.learning.TaskNavigationAction
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.test.TaskInfo
import ru.ixviza.androidapp.presentation.screens.testbase.view.TestTopInfoView
import app.util2.getDrawableCompat
import app.util2.subscribeClicks

/**
 * Базовая реализация [LearningTask], объединяющая состояние задания
 * и состояние элементов [TestTopInfoView] и основной кнопки.
 *
 * Этот класс:
 * * управляет состоянием [task]
 * * управляет состоянием кнопки, переключающей задания
 * * синхронизирует состояние [task] с [testTopInfoView]
 */
abstract class TaskActionController(
    val testTopInfoView: TestTopInfoView,
    val actionButton: Button,
    val task: TaskInfo,
    val isLastTask: Boolean,
) : LearningTask {

    /**
     * Set when an answer is submitted; cleared by resetAnswer, or when a graded task's button
     * switches to the save action.
     */
    var answerPending = false
    var actionType: TaskNavigationAction = TaskNavigationAction.NEXT

    /**
     * A viewed solution always means not finished. An existing, valid answer finishes only if a
     * solution exists, and everything else, such as an unanswered or wrong answer, counts as
     * finished.
     */
    final override fun isFinished() =
        when {
            task.answerViewed -> false

            task.answerExists && task.answerExists && task.answerValid -> task.solutionExists

            else -> true
        }

    final override fun getTaskInfo() = task
    final override fun getNavigationAction() = actionType

    open fun markAnswerPending() {
        answerPending = true
    }

    /** Запросить решение. */
    override fun onNextClicked() {
        // Set before the updates below so that updateActionButton and updateState both see the
        // solution as viewed; for an ungraded wrong answer, updateState then gives
        // SOLUTION_VIEWED_WRONG_ANSWER.
        task.answerViewed = true

        updateActionButton()
        onFinish()

        updateState()

        onSkipClicked()
    }

    @CallSuper
    override fun onAnswerSubmitted() {
        markAnswerPending()

        task.answerExists = true
        // Here answerValid is only ever raised; a false or null result leaves the earlier value in
        // place.
        if (isAnswerCorrect() == true) {
            task.answerValid = true
        }

        updateState()
        updateActionButton()

        onFinish()
    }

    @CallSuper
    open fun bindView() {
        updateActionButton()
        testTopInfoView.tryAgain.subscribeClicks { resetAnswer() }

        // Replays a stored answer so a re-bound view shows its result state and button rather than
        // the initial ones.
        if (task.answerExists) {
            onAnswerSubmitted()
        }
    }

    @CallSuper
    open fun resetAnswer() {
        // answerViewed is left set, so a task whose solution was seen keeps taking its viewed
        // branches after a reset.
        answerPending = false
        task.answerExists = false
        task.answerValid = false

        testTopInfoView.state = TestTopInfoView.State.NONE
    }

    @CallSuper
    fun updateState() {
        // Branches are tried in order: an existing userMark wins over maxMark, and both win over
        // the automatic correctness check, which may be called twice.
        val newState: TestTopInfoView.State =
            when {
                /** Задание, которое проверяет преподаватель. */
                task.userMark != null -> {
                    TestTopInfoView.State.MARK_ANSWER_COMPLETED
                }

                /** Задание, которое оценивает преподаватель. */
                task.maxMark > 0 -> {
                    when {
                        task.answerViewed -> TestTopInfoView.State.MARK_ANSWER_SOLUTION_VIEWED
                        else -> TestTopInfoView.State.MARK_ANSWER_READY
                    }
                }

                /** Оценка правильности ответов не реализована. */
                isAnswerCorrect() == null -> {
                    when {
                        task.answerViewed -> TestTopInfoView.State.SOLUTION_VIEWED
                        else -> TestTopInfoView.State.NONE
                    }
                }

                isAnswerCorrect() == true -> when {
                    task.answerViewed -> TestTopInfoView.State.SOLUTION_VIEWED_CORRECT_ANSWER

                    else -> {
                        // Side effect: a correct answer seen here is also recorded as valid.
                        task.answerValid = true
                        TestTopInfoView.State.CORRECT_ANSWER
                    }
                }

                else -> when {
                    task.answerViewed -> {
                        // A wrong answer with the solution viewed also triggers the skip hook
                        // before the state is returned.
                        onSkipClicked()
                        TestTopInfoView.State.SOLUTION_VIEWED_WRONG_ANSWER
                    }

                    else -> TestTopInfoView.State.WRONG_ANSWER
                }
            }

        testTopInfoView.state = newState
    }

    fun updateActionButton() {
        val answer = TaskNavigationAction.ANSWER
        val finish = TaskNavigationAction.FINISH
        val next = TaskNavigationAction.NEXT

        val button = actionButton

        // Example for an ungraded, non-last task that requires an answer: before submission the
        // action is ANSWER with the to-answer text; after submission, answerPending makes it fall
        // through to NEXT.
        when {
            /** Задание, которое проверяет преподаватель. */
            task.maxMark > 0 -> {
                when {
                    // The save action appears only once, because answerPending is cleared here and
                    // the next call picks FINISH or NEXT.
                    answerPending && task.answerViewed -> {
                        answerPending = false
                        actionType = answer
                        button.text = button.context.getString(R.string.save)
                        button.background = button.context.getDrawableCompat(R.drawable.primary_button_selector)
                    }

                    isLastTask -> {
                        actionType = finish
                        button.text = button.context.getString(R.string.finish)
                        button.background = button.context.getDrawableCompat(R.drawable.secondary_button_selector)
                    }

                    else -> {
                        actionType = next
                        button.text = button.context.getString(R.string.next_question)
                        button.background = button.context.getDrawableCompat(R.drawable.secondary_button_selector)
                    }
                }
            }

            // The last task offers FINISH once an answer is pending, or when none is required,
            // whatever its correctness.
            isLastTask && (answerPending || !isAnswerRequired()) -> {
                actionType = finish
                button.text = button.context.getString(R.string.finish)
                button.background = button.context.getDrawableCompat(R.drawable.secondary_button_selector)
            }

            !answerPending && !task.answerViewed -> {
                if (isAnswerRequired()) {
                    actionType = answer
                    button.text = button.context.getString(R.string.to_answer)
                    button.background = button.context.getDrawableCompat(R.drawable.primary_button_selector)
                } else {
                    val skip = TaskNavigationAction.SKIP

                    actionType = skip
                    button.text = button.context.getString(R.string.next_question)
                    button.background = button.context.getDrawableCompat(R.drawable.secondary_button_selector)
                }
            }

            else -> {
                actionType = next
                button.text = button.context.getString(R.string.next_question)
                button.background = button.context.getDrawableCompat(R.drawable.secondary_button_selector)
            }
        }
    }
}
