package app.diagnostic2

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.test.answer.ManualInputAnswerPresenter
import app.test.answer.OptionsAnswerPresenter
import ru.ixviza.androidapp.model.domain.learning.test.OptionsSelectType
import ru.ixviza.androidapp.model.domain.learning.test.TaskInfo
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskFragment
import v7.appComponent

class DiagnosticTaskFragment : TaskFragment() {

    init {
        // Injecting in init makes dependencies ready before onCreate reads arguments.
        appComponent.inject(this)
    }
    
    /**
     * These stay false if arguments or their keys are missing, since getBoolean defaults to false.
     */
    private var testCompleted: Boolean = false
    private var canFinishTest: Boolean = false
    private var lastTask: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The values come from the container's showNextTask and must be read before showTask
        // builds an answer presenter.
        arguments?.let { arguments ->
            testCompleted = arguments.getBoolean(DiagnosticTaskFragment.ARG_IS_TEST_COMPLETED)
            canFinishTest = arguments.getBoolean(DiagnosticTaskFragment.ARG_IS_CAN_FINISH_TEST)
            lastTask = arguments.getBoolean(DiagnosticTaskFragment.ARG_IS_LAST_TASK)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // INVISIBLE, unlike GONE, keeps the report button's space in the layout.
        binding.showSolution.visibility = View.GONE
        binding.reportProblem.visibility = View.INVISIBLE
    }

    override fun handleAction() {
        when (taskPresenter.getNavigationAction()) {
            NavigationActionType.CONTINUE -> {
                onContinue()
            }
            NavigationActionType.NEXT_TASK -> {
                presenter.openNextTask()
            }
            NavigationActionType.FINISH -> {
                listener?.onFinishTest()
            }
            NavigationActionType.SUBMIT -> {
                // The answer is handed to the presenter before the task presenter is told it was
                // submitted.
                presenter.openTask(taskPresenter.getAnswerModel())
                taskPresenter.onAnswerSubmitted()
            }
        }
    }

    override fun showTask(taskInfo: TaskInfo) {
        super.showTask(taskInfo)
        // Manual-input tasks use the text-entry views, and all other select types use the options
        // container.
        val needAnswerInputView = taskInfo.optionSelectType == OptionsSelectType.MANUAL_INPUT
        if (needAnswerInputView) {
            answerPresenter = ManualInputAnswerPresenter(
                context = requireContext(),
                contentView = binding.manualInputLinear,
                optionView = binding.manualInputAnswerLinear,
                topInfoView = binding.testTopInfoView,
                submitButton = binding.actionBtn,
                taskInfo = taskInfo,
                canFinishTest = canFinishTest,
                testCompleted = testCompleted,
                isLastTask = lastTask,
            )
        } else {
            answerPresenter = OptionsAnswerPresenter(
                context = requireContext(),
                optionLayout = binding.answerOptionsContainer,
                topInfoView = binding.testTopInfoView,
                submitButton = binding.actionBtn,
                taskInfo = taskInfo,
                canFinishTest = canFinishTest,
                testCompleted = testCompleted,
                isLastTask = lastTask,
            )
        }
        // onViewCreated leaves reportProblem INVISIBLE, so the onboarding is requested only if
        // other code has made it visible.
        if (testCompleted) {
            refreshAnswerView()
            if (binding.reportProblem.isVisible) {
                onboardingListener?.showNeedHelpOnboardingIfFinished()
            }
        }
    }

    override fun onSolutionShown() {
        // Does nothing when the task has no solution.
        if (taskPresenter.getTaskInfo().solutionExists) {
            presenter.showSolution()
            taskPresenter.onNextClicked()
            refreshAnswerView()
            onboardingListener?.showNeedHelpOnboardingIfFinished()
        }
    }

    /**
     * Throws if the parent is not a DiagnosticContainerTaskFragment. Does nothing while the
     * parent's action is still null.
     */
    override fun onTaskCompleted() {
        (parentFragment as DiagnosticContainerTaskFragment).reportProblemAction?.invoke(presenter.taskUuid)
    }

    companion object {
        /**
         * The container writes these keys and onCreate reads them, so they must stay identical.
         */
        const val ARG_IS_TEST_COMPLETED = "TEST_COMPLETED"
        const val ARG_IS_CAN_FINISH_TEST = "CAN_FINISH_TEST"
        const val ARG_IS_LAST_TASK = "IS_LAST_TASK"
    }
}
