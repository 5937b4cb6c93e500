/*
 * Builds an OptionView for each task option, adds them to the container, routes taps to
 * OptionClickListener, and then runs the shared setup. The view states carry the answer:
 * getAnswerModel and isAnswerRequired read which views are SELECTED. selectedLocal mirrors the
 * user's choice so that onAnswerSubmitted can redraw it. On skip, each option is coloured from the
 * task's stored selected and correct flags, and on finish every option view is disabled.
 */
package app.test.answer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.quiz.option.OptionView
import app.util2.subscribeClicks
import ru.ixviza.androidapp.model.domain.learning.AnswerModel
import ru.ixviza.androidapp.model.domain.learning.test.OptionsSelectType
import ru.ixviza.androidapp.model.domain.learning.test.TaskInfo
import ru.ixviza.androidapp.presentation.screens.testbase.view.TestTopInfoView
import java.util.UUID
import kotlin.collections.LinkedHashSet

class OptionsAnswerPresenter(
    private val context: Context,
    private val container: ViewGroup,
    testTopInfoView: TestTopInfoView,
    actionBtn: Button,
    task: TaskInfo,
    isFinal: Boolean,
    isHintsEnabled: Boolean,
    canHideSolution: Boolean
) : TestAnswerPresenterBase(testTopInfoView, actionBtn, task, isFinal, isHintsEnabled, canHideSolution) {

    init {
        for (option in task.options) {
            val optionView = OptionView(context, option.titleContainsHtml).apply {
                val optionsSelectType = option.selectType
                text = option.title

                // Other select types leave the view's type as it was.
                when (optionsSelectType) {
                    OptionsSelectType.MULTIPLE -> {
                        type = OptionView.OptionType.MULTIPLE
                    }
                    OptionsSelectType.SINGLE -> {
                        type = OptionView.OptionType.SINGLE
                    }
                    else -> {
                    }
                }

                setState(OptionView.OptionState.NOT_SELECTED)
            }

            // A saved selection is copied into selectedLocal so that onAnswerSubmitted, reached
            // through onActionPressed when an answer exists, shows it as SELECTED.
            if (option.selected) {
                option.selectedLocal = true
            }

            option.testAnswerOptionView = optionView
        }
        container.visibility = View.VISIBLE
        for (option in task.options) {
            container.addView(option.testAnswerOptionView)
            val testAnswerOptionView = option.testAnswerOptionView
            testAnswerOptionView.subscribeClicks { OptionClickListener(this, testAnswerOptionView, option)(it) }
        }

        onActionPressed()
    }

    override fun onSkipClicked() {
        // Colours come from the stored selected flag, not the local choice: selected and correct
        // gives CORRECT_ANSWER, selected and wrong gives WRONG_ANSWER, unselected and correct
        // gives SHOW_CORRECT, and anything else gives CLEAR.
        for (option in task.options) {
            if (option.selected) {
                if (option.correct) {
                    option.testAnswerOptionView.setState(OptionView.OptionState.CORRECT_ANSWER)
                } else {
                    option.testAnswerOptionView.setState(OptionView.OptionState.WRONG_ANSWER)
                }
            } else {
                if (option.correct) {
                    option.testAnswerOptionView.setState(OptionView.OptionState.SHOW_CORRECT)
                } else {
                    option.testAnswerOptionView.setState(OptionView.OptionState.CLEAR)
                }
            }
        }

        super.onSkipClicked()
    }

    /**
     * Selected options stay SELECTED and all others become CLEAR, the state that the click
     * listener later resets to NOT_SELECTED.
     */
    override fun onAnswerSubmitted() {
        for (option in task.options) {
            if (option.selectedLocal) {
                option.testAnswerOptionView.setState(OptionView.OptionState.SELECTED)
            } else {
                option.testAnswerOptionView.setState(OptionView.OptionState.CLEAR)
            }
        }

        isAnswerSubmitted = true

        updateActionButton()
    }

    override fun isAnswerRequired(): Boolean
        {
            // Collects the indexes of SELECTED views. For example, states [NOT_SELECTED, SELECTED]
            // give {1}, which is non-empty, so the user counts as having given an answer.
            val selectedSet = task.options.map { it.testAnswerOptionView }.mapIndexedNotNull { index, optionView ->
                if (optionView.getState() == OptionView.OptionState.SELECTED) {
                    return@mapIndexedNotNull index
                }
                null
            }.toSet()

            return selectedSet.isNotEmpty()
        }

    /**
     * The base onSkipClicked calls this last, disabling every option view.
     */
    override fun onFinish() {
        for (option in task.options) {
            option.testAnswerOptionView.setEnabled(false)
        }
    }

    override fun getAnswerModel(): AnswerModel
        {
            // LinkedHashSet keeps the submitted UUIDs in option order and drops duplicates.
            val userOptionAnswers: MutableSet<String> = LinkedHashSet()

            for (option in task.options) {
                if (option.testAnswerOptionView.getState() === OptionView.OptionState.SELECTED) {
                    userOptionAnswers.add(option.uuid)
                }
            }

            return AnswerModel(answersUuid = userOptionAnswers)
        }
}
