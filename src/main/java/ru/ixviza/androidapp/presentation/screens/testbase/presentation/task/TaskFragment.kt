package ru.ixviza.androidapp.presentation.screens.testbase.presentation.task

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.annotation.CallSuper
import androidx.core.view.isVisible

import app.learning.LearningTask
import app.util2.subscribeClicks
import app.view.hideKeyboard
import app.view.setWhiteGradientBackground
import app.webview2.CustomWebViewClient

import binding.QuestionScreenBinding

import mathview.BackPressHandler

import taskui.ActionButtonClickHandler
import taskui.EditorActionListener
import taskui.GlobalLayoutListener
import taskui.LoadAgainClickHandler
import taskui.ReportProblemClickHandler
import taskui.ShowSolutionClickHandler
import taskview.TaskView

import moxy.presenter.InjectPresenter

import ui.base.BaseBindingFragment

import ru.ixviza.androidapp.model.domain.learning.test.OptionsSelectType
import ru.ixviza.androidapp.model.domain.learning.test.TaskInfo
import ru.ixviza.androidapp.presentation.screens.testbase.view.TestTopInfoView

abstract class TaskFragment
    : BaseBindingFragment<QuestionScreenBinding>(), TaskView, BackPressHandler {
    private var onboardingListener: OnShowNeedHelpOnboardingListener? = null
    private var testListener: OnTestFragmentInteractionListener? = null

    @InjectPresenter
    lateinit var presenter: TaskPresenter

    final override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, QuestionScreenBinding> get() {
        return object : Function3<LayoutInflater, ViewGroup?, Boolean, QuestionScreenBinding> {
            override fun invoke(
                inflater: LayoutInflater,
                container: ViewGroup?,
                attachToRoot: Boolean
            ): QuestionScreenBinding {
                return QuestionScreenBinding.inflate(inflater, container, attachToRoot)
            }
        }
    }

    private lateinit var globalListener: GlobalLayoutListener
    // The layout listener is registered only between onResume and onPause. It is assigned in
    // onViewCreated, so that must run before the first onResume that finds a view.
    final override fun onPause() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(globalListener)
        super.onPause()
    }

    final override fun onResume() {
        view?.viewTreeObserver?.addOnGlobalLayoutListener(globalListener)
        super.onResume()
    }

    lateinit var answerHelper: LearningTask

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.hideKeyboard()
        with(binding) {
            bottomLayout.setWhiteGradientBackground()
            // This creates the listener that onResume registers and onPause removes.
            globalListener = GlobalLayoutListener(view, this@TaskFragment)
            inputEdit.setOnEditorActionListener(
                EditorActionListener(
                    inputEdit,
                    this@TaskFragment
                )
            )

            // hintText serves as the load-again button and counterText as the show-solution
            // button.
            hintText.subscribeClicks(block = LoadAgainClickHandler(this@TaskFragment))
            counterText.subscribeClicks(block = ShowSolutionClickHandler(this@TaskFragment))
            submitButton.subscribeClicks(block = ActionButtonClickHandler(this@TaskFragment))
            extraLayout.subscribeClicks(block = ReportProblemClickHandler(this@TaskFragment))
        }

        // The task loads only after all input and click handlers are wired, so results arrive at a
        // fully set-up screen.
        presenter.loadTask()
    }


    private var selectedIndex: Int = DEFAULT_INDEX

    // Exactly one of these is visible. A finished task offers the solution, and an unfinished one
    // offers the problem report.
    fun updateSolutionButtons() {
        binding.counterText.isVisible = answerHelper.isFinished
        binding.extraLayout.isVisible = !answerHelper.isFinished
    }

    private fun markAnswerExists() {
        answerHelper.taskInfo.answerExists = true
    }

    protected open fun prepareAnswerInput() {
        // A manual-input task shows no options.
        binding.optionsLayout.isVisible = false
    }

    protected open fun prepareOptions() {
        // A reloaded task builds its option views again, so the old ones go first.
        binding.optionsLayout.removeAllViews()
        // An options task takes no typed answer.
        binding.answersLayout.isVisible = false
        binding.inputEdit.isVisible = false
    }

    protected open fun prepareSolution() {
        // The solution page opens only when asked for.
        binding.footerLayout.isVisible = false
    }

    /**
     * Sets the screen up for [taskInfo]'s kind of answer. Subclasses call super first, then build
     * the answer controller of the task ([actionController]).
     */
    open fun showTask(taskInfo: TaskInfo) {
        prepareSolution()
        if (taskInfo.optionSelectType == OptionsSelectType.MANUAL_INPUT) {
            prepareAnswerInput()
        } else {
            prepareOptions()
        }
    }

    /** The answer controller of the task on screen; the same object as [answerHelper]. */
    var actionController: LearningTask
        get() = answerHelper
        set(value) {
            answerHelper = value
        }

    /** The container that the task reports to; null once detached. */
    val interactionListener: OnTestFragmentInteractionListener?
        get() = testListener

    /** The container that shows the need-help onboarding, if it does. */
    val needHelpOnboardingListener: OnShowNeedHelpOnboardingListener?
        get() = onboardingListener

    /** The action button (ActionButtonClickHandler): what it does follows the controller's state. */
    abstract fun onActionButtonClick()

    /** The report-problem button (ReportProblemClickHandler): the container opens its need-help sheet. */
    abstract fun notifyParentOnSolution()

    /** The show-solution button (ShowSolutionClickHandler): the answer counts as viewed and the solution opens. */
    abstract fun onTaskSolved()

    /** Brings the solution and report buttons in line with the controller's state. */
    fun refreshActionButton() {
        updateSolutionButtons()
    }

    /** Leaves the task on screen: the server records it as skipped and the container moves on. */
    fun skipTask() {
        presenter.skipTask()
        testListener?.onTaskCancel()
    }

    // The views of the task screen under the names the answer controllers take them by.
    val QuestionScreenBinding.actionBtn: Button get() = submitButton
    val QuestionScreenBinding.testTopInfoView: TestTopInfoView get() = topInfoView
    val QuestionScreenBinding.answerOptionsContainer: ViewGroup get() = optionsLayout
    val QuestionScreenBinding.manualInputLinear: ViewGroup get() = answersLayout
    val QuestionScreenBinding.manualInputAnswerLinear: ViewGroup get() = contentLayout
    val QuestionScreenBinding.solutionMarkLayout: ViewGroup get() = footerLayout
    val QuestionScreenBinding.showSolution: View get() = counterText
    val QuestionScreenBinding.reportProblem: View get() = extraLayout

    @SuppressLint("SetJavaScriptEnabled")
    final override fun showSolution(host: String) {
        with(binding) {
            footerLayout.isVisible = true
            webView.apply {
                webViewClient = CustomWebViewClient(requireContext()) { presenter.onWebResourceError(it) }
                settings.javaScriptEnabled = true
                loadUrl("$host/v1/learning/task/${presenter.taskUuid}/solution")
            }
        }
    }

    @CallSuper
    override fun showTaskInfo(taskInfo: TaskInfo) {
        with(binding) {
            infoLayout.isVisible = true
            hintText.isVisible = false
            bottomLayout.isVisible = true
            // Exactly one of mathView and questionText shows the title. HTML titles go to
            // mathView.
            if (taskInfo.titleContainsHtml) {
                mathView.isVisible = true
                questionText.isVisible = false
                mathView.text = taskInfo.title
            } else {
                mathView.isVisible = false
                questionText.isVisible = true
                questionText.text = taskInfo.title
            }
        }
        // The task's input and controls follow its title.
        showTask(taskInfo)
    }

    final override fun hideCoordinator() {
        // The parent is notified before the info layout is hidden.
        testListener?.onCoordinatorHidden()
        with(binding) {
            infoLayout.isVisible = false
        }
    }

    final override fun showLoadAgainButton() {
        binding.apply {
            infoLayout.isVisible = false
            hintText.isVisible = true
        }
    }


    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // The onboarding listener is optional, and a parent without it leaves the field null.
        if (parentFragment is OnShowNeedHelpOnboardingListener) {
            onboardingListener = parentFragment as OnShowNeedHelpOnboardingListener
        }
        // The interaction listener is required. A missing or non-implementing parent fragment
        // makes attach throw.
        if (parentFragment is OnTestFragmentInteractionListener) {
            testListener = parentFragment as OnTestFragmentInteractionListener
        } else {
            throw RuntimeException("The parent fragment must implement OnTestFragmentInteractionListener")
        }
    }

    final override fun onDetach() {
        super.onDetach()
        testListener = null
    }

    final override fun onBackPressed(): Boolean {
        // Remove this fragment, then pop the parent's back stack
        parentFragmentManager?.run {
            beginTransaction().apply {
                remove(this@TaskFragment)
                commit()
            }
        }
        // Always returns true, so the back press counts as handled here.
        parentFragmentManager.popBackStack()
        return true
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments exist, TASK_UUID must be among them, or the !! throws.
        arguments?.apply {
            presenter.taskUuid = getString("TASK_UUID")!!
        }
    }

    interface OnShowNeedHelpOnboardingListener {
        fun showNeedHelpOnboarding()

        /** A container that offers the onboarding only once its test is finished overrides this. */
        fun showNeedHelpOnboardingIfFinished() = showNeedHelpOnboarding()
    }

    interface OnTestFragmentInteractionListener {
        fun onCoordinatorHidden()
        fun onTaskCancel()

        /** The last task's finish button: the container leaves the test. */
        fun closeScreen()

        /** The finish button of a test that the server marks as finished. */
        fun onFinishTest()
    }

    final override fun markAnyExistingAnswer() {
        markAnswerExists()
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
