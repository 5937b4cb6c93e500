/*
 * Shows one diagnostic task and drives its action button. onCreate reads three flags from the
 * arguments, and they set how the answer presenter built in showTask behaves. actionController's
 * navigation action then decides whether a button press skips, submits, moves on or finishes.
 * Moving on and finishing go to interactionListener, while onboarding requests and problem reports
 * reach the DiagnosticContainerTaskFragment parent.
 */
package app.diagnostic2

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.test.answer.ManualInputAnswerPresenter
import app.test.answer.OptionsAnswerPresenter
import ru.ixviza.androidapp.model.domain.learning.test.OptionsSelectType
import app.learning.TaskNavigationAction
import ru.ixviza.androidapp.model.domain.learning.test.TaskInfo
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskFragment
import v7.appComponent

class DiagnosticTaskFragment : TaskFragment() {

    init {
        appComponent.inject(this)
    }
    
    /**
     * Each flag stays false when arguments are absent, because the let block is skipped on null
     * and getBoolean returns false for a missing key.
     */
    private var testCompleted: Boolean = false
    private var canFinishTest: Boolean = false
    private var lastTask: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { arguments ->
            testCompleted = arguments.getBoolean(DiagnosticTaskFragment.ARG_IS_TEST_COMPLETED)
            canFinishTest = arguments.getBoolean(DiagnosticTaskFragment.ARG_IS_CAN_FINISH_TEST)
            lastTask = arguments.getBoolean(DiagnosticTaskFragment.ARG_IS_LAST_TASK)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // GONE takes the solution button out of the layout, while INVISIBLE keeps the
        // report-problem button's space. showTask later checks whether something has made it
        // visible.
        binding.showSolution.visibility = View.GONE
        binding.reportProblem.visibility = View.INVISIBLE
    }

    override fun onActionButtonClick() {
        // For ANSWER, actionController.answerModel is submitted to the presenter first, and only
        // then is the controller told that it was submitted.
        when (actionController.navigationAction) {
            TaskNavigationAction.SKIP -> {
                skipTask()
            }
            TaskNavigationAction.NEXT -> {
                interactionListener?.onTaskCancel()
            }
            TaskNavigationAction.FINISH -> {
                interactionListener?.onFinishTest()
            }
            TaskNavigationAction.ANSWER -> {
                presenter.submitAnswer(actionController.answerModel)
                actionController.onAnswerSubmitted()
            }
            else -> {
                // HIDE: the finished test's last task has no further action.
                refreshActionButton()
            }
        }
    }

    override fun showTask(taskInfo: TaskInfo) {
        super.showTask(taskInfo)
        // Both presenters get the same mapping: canFinishTest as isFinal, testCompleted as
        // isHintsEnabled and lastTask as canHideSolution. MANUAL_INPUT picks the text-input views,
        // and every other select type picks the options container.
        val needAnswerInputView = taskInfo.optionSelectType == OptionsSelectType.MANUAL_INPUT
        if (needAnswerInputView) {
            actionController = ManualInputAnswerPresenter(
                context = requireContext(),
                manualInputLinear = binding.manualInputLinear,
                manualAnswerInputLinear = binding.manualInputAnswerLinear,
                testTopInfoView = binding.testTopInfoView,
                actionBtn = binding.actionBtn,
                task = taskInfo,
                isFinal = canFinishTest,
                isHintsEnabled = testCompleted,
                canHideSolution = lastTask,
            )
        } else {
            actionController = OptionsAnswerPresenter(
                context = requireContext(),
                container = binding.answerOptionsContainer,
                testTopInfoView = binding.testTopInfoView,
                actionBtn = binding.actionBtn,
                task = taskInfo,
                isFinal = canFinishTest,
                isHintsEnabled = testCompleted,
                canHideSolution = lastTask,
            )
        }
        // Only for a completed test: the button is refreshed at once, and onboarding is requested
        // only if the report-problem button is visible by now.
        if (testCompleted) {
            refreshActionButton()
            if (binding.reportProblem.isVisible) {
                needHelpOnboardingListener?.showNeedHelpOnboardingIfFinished()
            }
        }
    }

    override fun onTaskSolved() {
        // Without a solution nothing happens. Otherwise the controller moves on, the button
        // refreshes and the parent shows onboarding if the test is finished.
        if (actionController.taskInfo.solutionExists) {
            presenter.loadHostUrl()
            actionController.onNextClicked()
            refreshActionButton()
            needHelpOnboardingListener?.showNeedHelpOnboardingIfFinished()
        }
    }

    /**
     * The parent is cast unconditionally, so this fragment must be hosted by
     * DiagnosticContainerTaskFragment. Before that parent's onCreate the action is null and
     * nothing runs.
     */
    override fun notifyParentOnSolution() {
        (parentFragment as DiagnosticContainerTaskFragment).reportProblemAction?.invoke(presenter.taskUuid)
    }

    /**
     * These keys are shared with DiagnosticContainerTaskFragment.showNextTask, which writes them.
     */
    companion object {
        const val ARG_IS_TEST_COMPLETED = "TEST_COMPLETED"
        const val ARG_IS_CAN_FINISH_TEST = "CAN_FINISH_TEST"
        const val ARG_IS_LAST_TASK = "IS_LAST_TASK"
    }
}
