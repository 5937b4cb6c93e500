/*
 * Builds one OptionView per task option, stores it on the model as testAnswerOptionView, adds it
 * to the container and routes its clicks through OptionClickAction. Selection is kept in two
 * places: each view's state and each model's selectedLocal flag. isAnswerRequired and
 * getAnswerModel read the view states, while correctness, skip and submit colouring read the
 * flags. Submitting clears every view and then marks each selected option CORRECT_ANSWER or
 * WRONG_ANSWER; skipping shows the correct options that were missed.
 */
package testbutton

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.learning.TaskNavigationAction
import app.quiz.option.OptionView
import app.util2.subscribeClicks
import ru.ixviza.androidapp.model.domain.learning.AnswerModel
import ru.ixviza.androidapp.model.domain.learning.OptionModel
import ru.ixviza.androidapp.model.domain.learning.test.OptionsSelectType
import ru.ixviza.androidapp.model.domain.learning.test.TaskInfo
import ru.ixviza.androidapp.presentation.screens.testbase.view.TestTopInfoView

class OptionsHandler(
    private val context: Context,
    private val container: ViewGroup,
    testTopInfoView: TestTopInfoView,
    actionBtn: Button,
    task: TaskInfo,
    isLastTask: Boolean
) : TaskActionController(testTopInfoView, actionBtn, task, isLastTask) {

    init {
        // The first pass builds the views. The MANUAL_INPUT select type leaves the view's type
        // unset here.
        for (option in task.options) {
            val answerOptionView = OptionView(context, option.titleContainsHtml).apply {
                text = option.title
                when (option.selectType) {
                    OptionsSelectType.MULTIPLE -> type = OptionView.OptionType.MULTIPLE
                    OptionsSelectType.SINGLE -> type = OptionView.OptionType.SINGLE
                    OptionsSelectType.MANUAL_INPUT -> Unit
                }
                setState(OptionView.OptionState.NOT_SELECTED)
            }

            // An earlier server-side selection is restored into the local flag only; the view
            // still starts NOT_SELECTED.
            if (option.selected) option.selectedLocal = true

            option.testAnswerOptionView = answerOptionView
        }

        with(container) {
            visibility = View.VISIBLE
        }

        // The second pass adds the views in task order. Each click passes this handler as owner,
        // so OptionClickAction can reach all options and updateActionButton.
        for (option in task.options) {
            container.addView(option.testAnswerOptionView)
            option.testAnswerOptionView.subscribeClicks {
                OptionClickAction(option.testAnswerOptionView, option, this)(it)
            }
        }

        bindView()
    }

    override fun onFinish() {
        for (option in task.options) option.testAnswerOptionView.isEnabled = false
    }

    override fun onSkipClicked() {
        for (option in task.options) when {
            // A correct option the user missed shows SHOW_CORRECT. A selected option goes back to
            // NOT_SELECTED only when no answer is pending. The first matching branch wins, and
            // options that match neither keep their state.
            option.correct && option.selectedLocal.not() -> option.testAnswerOptionView.setState(OptionView.OptionState.SHOW_CORRECT)
            option.selectedLocal && answerPending.not() -> option.testAnswerOptionView.setState(OptionView.OptionState.NOT_SELECTED)
        }
    }

    override fun onAnswerSubmitted() {
        // Every view is cleared first so earlier marks disappear; only selected options then get a
        // verdict.
        for (option in task.options) option.testAnswerOptionView.setState(OptionView.OptionState.CLEAR)
        for (option in task.options) when {
            option.selectedLocal && option.correct -> option.testAnswerOptionView.setState(OptionView.OptionState.CORRECT_ANSWER)
            option.selectedLocal && option.correct.not() -> option.testAnswerOptionView.setState(OptionView.OptionState.WRONG_ANSWER)
        }

        super.onAnswerSubmitted()
    }

    override fun isAnswerRequired(): Boolean {
        // For example, selections at positions 0 and 2 give {0, 2}; only whether the set is empty
        // matters.
        val indices = mutableSetOf<Int>()

        task.options
            .map { it.testAnswerOptionView }
            .forEachIndexed { index: Int, option: OptionView ->
                if (option.getState() == OptionView.OptionState.SELECTED) indices += index
            }

        return indices.isNotEmpty()
    }

    override fun isAnswerCorrect(): Boolean? {
        // Null means no answer is pending. Otherwise every flag must match: correct [true, false]
        // needs selected [true, false], and one extra or missing pick fails.
        if (!answerPending) return null
        return task.options.all { it.selectedLocal == it.correct }
    }

    override fun getAnswerModel(): AnswerModel {
        // This collects the uuids of options whose view is SELECTED. It is a set, so duplicate
        // uuids collapse.
        val selectedUuids = mutableSetOf<String>()
        task.options
            .toMutableList()
            .filter { it.testAnswerOptionView.getState() == OptionView.OptionState.SELECTED }
            .forEach { selectedUuids += it.uuid }

        return AnswerModel(answersUuid = selectedUuids)
    }

    override fun resetAnswer() {
        // This clears the flags and view states and re-enables the views that onFinish disabled,
        // before the base reset.
        for (option in task.options) {
            option.selectedLocal = false
            option.testAnswerOptionView.setState(OptionView.OptionState.NOT_SELECTED)
            option.testAnswerOptionView.isEnabled = true
        }
        super.resetAnswer()
    }

    companion object {
        /**
         * The action button's states as [TaskActionController.updateActionButton] sets them: the
         * task screen reads them from its controller's navigation action. No controller shows the
         * button while the solution is open (HIDE), so that state only asks for the solution.
         */
        val BUTTON_STATE_NEXT = TaskNavigationAction.NEXT
        val BUTTON_STATE_SKIP = TaskNavigationAction.SKIP
        val BUTTON_STATE_ANSWER = TaskNavigationAction.ANSWER
        val BUTTON_STATE_FINISH = TaskNavigationAction.FINISH
        val BUTTON_STATE_SOLUTION = TaskNavigationAction.HIDE
    }
}
