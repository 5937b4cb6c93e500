/*
 * Shows one test task and drives its action button. canFinish is read from the arguments in
 * onCreate and then passed to the handler that showTask builds for the task's input type. Button
 * clicks dispatch on the handler's navigation state to the presenter or the host screen. Problem
 * reports go through the parent TestContainerFragment's reportProblemAction.
 */
package app.test.tasks

import android.os.Bundle
import holder.AppComponentHolder
import app.fragment.FragmentListener
import app.logging.AppLog
import ru.ixviza.androidapp.model.domain.learning.test.OptionsSelectType
import ru.ixviza.androidapp.model.domain.learning.test.TaskInfo
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskFragment
import testbutton.ManualInputHandler
import testbutton.MarkSpinnerHandler
import testbutton.OptionsHandler
import javax.inject.Inject

class TestTaskFragment : TaskFragment() {
    init {
        AppComponentHolder.appComponent.inject(this)
    }

    @Inject
    lateinit var showAskTeacherDialog: FragmentListener

    private var canFinish: Boolean = false

    override fun onActionButtonClick() {
        when (actionController.navigationAction) {
            // Next and skip share one path; both move on with skipTask.
            OptionsHandler.BUTTON_STATE_NEXT, OptionsHandler.BUTTON_STATE_SKIP -> {
                skipTask()
            }

            OptionsHandler.BUTTON_STATE_SOLUTION -> {
                presenter.loadHostUrl()
            }

            OptionsHandler.BUTTON_STATE_ANSWER -> {
                presenter.submitAnswer(actionController.answerModel)
                // The handler is told the answer was submitted before the button is redrawn, so
                // the refresh shows the state that follows submission.
                actionController.onAnswerSubmitted()
                refreshActionButton()
            }

            OptionsHandler.BUTTON_STATE_FINISH -> {
                interactionListener?.closeScreen()
            }

            else -> {
                AppLog.rootTree.debug("Non supposed Action Button State")
            }
        }
    }

    /**
     * Requires a TestContainerFragment parent. After the parent's onDestroy, the null action makes
     * this do nothing.
     */
    override fun notifyParentOnSolution() {
        (parentFragment as TestContainerFragment).reportProblemAction?.invoke(presenter.taskUuid)
    }

    /**
     * Marks the answer as viewed, moves the handler past the answer and loads the solution only
     * when one exists. It then redraws the button and asks the host for the onboarding.
     */
    override fun onTaskSolved() {
        presenter.viewAnswer()
        actionController.onNextClicked()
        if (actionController.taskInfo.solutionExists) {
            presenter.loadHostUrl()
        }
        refreshActionButton()
        needHelpOnboardingListener?.showNeedHelpOnboarding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Defaults to false when there are no arguments; it must be set before showTask passes
            // it to the handler.
            canFinish = it.getBoolean("CAN_FINISH_TEST")
        }
    }

    override fun showTask(taskInfo: TaskInfo) {
        super.showTask(taskInfo)
        // Manual input with maxMark 3 gets a mark spinner, and manual input with maxMark 0 gets
        // free text entry. Any other select type gets option buttons, and each showTask replaces
        // the previous handler.
        if (taskInfo.optionSelectType == OptionsSelectType.MANUAL_INPUT) {
            if (taskInfo.maxMark > 0) {
                actionController = MarkSpinnerHandler(
                    requireContext(),
                    binding.solutionMarkLayout, binding.testTopInfoView, binding.actionBtn,
                    taskInfo, canFinish
                )
            } else {
                actionController = ManualInputHandler(
                    requireContext(),
                    binding.manualInputLinear, binding.manualInputAnswerLinear, binding.testTopInfoView,
                    binding.actionBtn, taskInfo, canFinish
                )
            }
        } else {
            actionController = OptionsHandler(
                requireContext(), binding.answerOptionsContainer,
                binding.testTopInfoView, binding.actionBtn, taskInfo, canFinish
            )
        }
        refreshActionButton()
        // Reopening a viewed task restores the post-answer state like onTaskSolved, but without
        // viewAnswer, submission or the onboarding.
        if (taskInfo.answerViewed) {
            actionController.onNextClicked()
            if (actionController.taskInfo.solutionExists) {
                presenter.loadHostUrl()
            }
        }
    }
}
