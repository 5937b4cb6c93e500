/*
 * Hosts the diagnostic test's tasks. showNextTask swaps a DiagnosticTaskFragment into the child
 * container, with flags taken from the presenter's TestModel. Those task fragments call back here
 * to move on, finish, report a problem or open the need-help onboarding. A successful finish
 * stacks a BelviNorFragment over the activity's container. Several methods unwrap the "SUBJECT"
 * argument with !!, so it must be set.
 */
package app.diagnostic2

import android.os.Bundle
import androidx.fragment.app.commit
import app.fragment.FragmentListener as AskTeacherDialog
import app.binding.GiftDialogState
import app.binding.PopupContent
import app.belvinor.DiagnosticArgumentsInitializer
import app.fragment2.FragmentResultListener as NeedHelpOnboarding
import app.test.tasks.TestTaskFragment
import com.bumptech.glide.h_2
import mathview.BackPressHandler
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.reportproblem.ReportType
import ru.ixviza.androidapp.model.domain.learning.test.TestModel
import ru.ixviza.androidapp.presentation.screens.diagnostic.belvinor.BelviNorFragment
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskFragment
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.taskscontainer.TasksContainerFragment
import v7.appComponent
import v7.withArguments
import java.util.HashMap
import javax.inject.Inject

class DiagnosticContainerTaskFragment : TasksContainerFragment(), BackPressHandler, TaskFragment.OnShowNeedHelpOnboardingListener {

    companion object {
        const val INITIAL_INDEX = 0
    }

    @Inject
    lateinit var showNeedHelpOnboarding: NeedHelpOnboarding

    @Inject
    lateinit var showAskTeacherDialog: AskTeacherDialog

    /**
     * Both lateinit fields are injected here at construction, so they are set before any lifecycle
     * callback uses them.
     */
    init {
        appComponent.inject(this)
    }
    
    override fun getFirebaseScreenName(): String = "{subject}.diagnostic.question"

    override fun getScreenName(): String = "{subject}.diagnostic.cancel"

    /**
     * Supplies the value for the {subject} token in both screen names, and throws if the "SUBJECT"
     * argument is missing.
     */
    override fun getFirebaseScreenNamePlaceholders(): HashMap<String, String> {
        val subject: Subject = arguments?.getParcelable<Subject>("SUBJECT")!!
        val placeholders = HashMap<String, String>()
        placeholders["subject"] = subject.name
        return placeholders
    }

    /**
     * add, not replace, keeps this container beneath the result screen, which goes on the back
     * stack under its class name. The test model's diagnosticUuid must be non-null.
     */
    override fun onFinishSuccess() {
        val subject: Subject = arguments?.getParcelable<Subject>("SUBJECT")!!
        activity?.supportFragmentManager?.commit {
            val diagnosticUuid = presenter.testModel.diagnosticUuid!!
            val fragment = BelviNorFragment()
            fragment.withArguments(DiagnosticArgumentsInitializer(diagnosticUuid, subject))
            add(
                    R.id.viewActivityFragmentContainer,
                    fragment,
                    BelviNorFragment::class.java.name
            )
            addToBackStack(BelviNorFragment::class.java.name)
        }
    }

    override fun showNextTask(testModel: TestModel, taskIndex: Int) {
        super.showNextTask(testModel, taskIndex)
        childFragmentManager.commit {
            // Example: with tasksCount 5 and taskIndex 4, lastTaskIndex is 5, so isLastTask is
            // true, and canFinish is true unless testFinished. At taskIndex 2 both are false.
            val lastTaskIndex = taskIndex + 1
            val isLastTask = lastTaskIndex == testModel.tasksCount
            val canFinish = isLastTask && !testModel.testFinished
            val testCompleted = testModel.testFinished
            val shortTaskInfo = testModel.tasks[taskIndex]
            val taskFragment = DiagnosticTaskFragment()
            taskFragment.withArguments {
                putString("TASK_UUID", shortTaskInfo.uuid)
                putBoolean(DiagnosticTaskFragment.ARG_IS_TEST_COMPLETED, testCompleted)
                putBoolean(DiagnosticTaskFragment.ARG_IS_CAN_FINISH_TEST, canFinish)
                putBoolean(DiagnosticTaskFragment.ARG_IS_LAST_TASK, isLastTask)
            }
            // replace removes the previous task fragment, so only one task is shown at a time.
            replace(
                R.id.test_fragment_container,
                taskFragment,
                TestTaskFragment::class.java.name
            )
        }
    }

    /**
     * Does nothing until the test model is finished. Task fragments request it through
     * needHelpOnboardingListener after a solved task, and when a completed test's report-problem
     * button is visible.
     */
    override fun showNeedHelpOnboardingIfFinished() {
        if (presenter.testModel.testFinished) {
            showNeedHelpOnboarding.onFragmentResult(this, id)
        }
    }

    /** The need-help onboarding, over this container. */
    override fun showNeedHelpOnboarding() {
        showNeedHelpOnboarding.onFragmentResult(this, id)
    }

    /**
     * Always returns true, which consumes the back press. Before the test finishes it calls
     * showFinishDialog; afterwards it pops two entries from the activity's back stack.
     */
    override fun onBackPressed(): Boolean {
        if (!presenter.testModel.testFinished) {
            showFinishDialog()
        } else {
            activity?.supportFragmentManager?.popBackStack()
            activity?.supportFragmentManager?.popBackStack()
        }
        return true
    }

    /**
     * Continue returns to the task at selectedTaskIndex and Finish ends the test. answeredCount
     * both selects the plural form and fills it, e.g. 3 gives the text for three answers.
     */
    override fun showConfirmFinishDialog(answeredCount: Int, selectedTaskIndex: Int) {
        dialogInteractor.showPopup(
                activity = requireActivity(),
                type = PopupContent.AppPopup(
                        dialogImageID = R.drawable.ic_popup_att,
                        title = getString(R.string.end_diagnostic_test_dialog_title),
                        description = resources.getQuantityString(R.plurals.end_diagnostic_test_dialog_text, answeredCount,
                                answeredCount),
                        positiveButtonText = getString(R.string.continue_),
                        neutralButtonText = getString(R.string.finish),
                        _positiveAction = { presenter.selectTask(selectedTaskIndex) },
                        _neutralAction = { presenter.finishTest() },
                        _showCallback = {
                            for (analyticsSystem in h_2.a) {
                                analyticsSystem.trackFragment(this)
                            }
                        },
                        _dismissCallback = {
                            val context = context
                            val activity = activity
                            val screenName = appComponent.screenNameResolver()
                                    .fillPlaceholders(
                                        "{subject}.diagnostic.cancel",
                                        firebaseScreenNamePlaceholders
                                    )
                            for (analyticsSystem in h_2.a) {
                                // context and activity are read at dismissal. The cancel screen
                                // view is reported only while both exist and the activity isn't
                                // finishing.
                                if (context != null && activity != null && !activity.isFinishing) {
                                    analyticsSystem.reportScreenView(
                                        context,
                                        activity,
                                        screenName
                                    )
                                }
                            }
                        }
                )

        )
    }

    /**
     * Null until onCreate sets it. DiagnosticTaskFragment.notifyParentOnSolution invokes it with
     * the task's UUID.
     */
    var reportProblemAction: ((taskUuid: String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opens the NeedHelp popup for that task with ReportType.DIAGNOSTIC, and its callback goes
        // to showAskTeacherDialog.
        reportProblemAction = { taskUuid ->
            dialogInteractor.showPopup(
                requireActivity(),
                GiftDialogState.NeedHelp(taskUuid, ReportType.DIAGNOSTIC) {
                    showAskTeacherDialog.onFragmentAttached(this)
                }
            )
        }
    }

    /**
     * Handles a task fragment's NEXT action. The presenter receives -1 rather than a position in
     * testModel.tasks.
     */
    override fun onTaskCancel() {
        presenter.selectTask(-1)
    }

    /**
     * Handles a task fragment's FINISH action by asking the presenter, instead of calling
     * finishTest directly as the confirm dialog does.
     */
    override fun onFinishTest() {
        presenter.requestFinish()
    }

}
