/*
 * Hosts a test as a series of task screens, placing one TestTaskFragment per task into the child
 * container and telling it the task uuid and whether it is the last task. Dependencies are
 * injected at construction, so the lateinit listeners are ready before any lifecycle callback.
 * reportProblemAction exists only between onCreate and onDestroy, and child task fragments reach
 * it through their parent. Showing a task whose answer was already viewed, or a child's request,
 * opens the need-help onboarding. Back presses open the finish dialog, and closeScreen pops the
 * activity back stack.
 */
package app.test.tasks

import android.os.Bundle
import app.binding.GiftDialogState
import holder.AppComponentHolder
import app.fragment.FragmentListener
import mathview.BackPressHandler
import app.fragment2.FragmentResultListener
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.api.gift.TaskCompleteActionType
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.reportproblem.ReportType
import ru.ixviza.androidapp.model.domain.learning.test.TestModel
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskFragment
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.taskscontainer.TasksContainerFragment
import javax.inject.Inject

class TestContainerFragment : TasksContainerFragment(), BackPressHandler,
    TaskFragment.OnShowNeedHelpOnboardingListener {
    companion object {
        const val DEFAULT_TASK_INDEX = 0
    }

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    @Inject
    lateinit var showNeedHelpOnboarding: FragmentResultListener

    @Inject
    lateinit var showAskTeacherDialog: FragmentListener

    /**
     * Set in onCreate and cleared in onDestroy. TestTaskFragment calls it through ?.invoke, so
     * a null value does nothing.
     */
    internal var reportProblemAction: ((String) -> Unit)? = null

    override fun showNextTask(testData: TestModel, nextTaskIndex: Int) {
        super.showNextTask(testData, nextTaskIndex)
        // Replacing under the class-name tag leaves one task fragment in the container at a time,
        // and commit schedules the swap rather than running it at once.
        childFragmentManager?.beginTransaction()?.apply {
            val taskFragment = TestTaskFragment()
            AppComponentHolder.withArguments(taskFragment) {
                putString("TASK_UUID", testData.tasks[nextTaskIndex].uuid)
                // Only the final index enables finishing; with tasksCount 5, index 4 gives 4 + 1
                // == 5.
                putBoolean("CAN_FINISH_TEST", nextTaskIndex + 1 == testData.tasksCount)
            }
            replace(
                R.id.test_fragment_container,
                taskFragment,
                TestTaskFragment::class.java.name
            )
            commit()
        }
        // A task whose answer was already viewed shows the onboarding as soon as it is navigated
        // to, not only after it is solved.
        if (testData.tasks[nextTaskIndex].answerViewed) {
            showNeedHelpOnboarding.onFragmentResult(this, id)
        }
    }

    override fun getFirebaseScreenNamePlaceholders(): HashMap<String, String> {
        val placeholders = hashMapOf<String, String>()
        // Each key fills a placeholder of the same name in getFirebaseScreenName; missing
        // arguments or parcelables leave the map empty or partial.
        arguments?.let {
            it.getParcelable<Subject>("SUBJECT")?.let {
                placeholders["subject"] = it.name
            }
        }
        arguments?.let {
            it.getParcelable<TestModel>("TEST")?.let {
                placeholders["topic-id"] = it.topicUuid.toString()
            }
        }
        return placeholders
    }

    override fun showNeedHelpOnboarding() {
        showNeedHelpOnboarding.onFragmentResult(this, id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The String is the task uuid sent by TestTaskFragment.notifyParentOnSolution.
        // requireActivity runs when the lambda is called, so that call requires the fragment to be
        // attached.
        reportProblemAction = {
            dialogInteractor.showPopup(
                requireActivity(),
                GiftDialogState.NeedHelp(it, ReportType.QUESTIONS_AND_ANSWERS) {
                    // The need-help dialog's callback opens the ask-teacher flow through the
                    // injected listener, passing this container.
                    showAskTeacherDialog.onFragmentAttached(this@TestContainerFragment)
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        reportProblemAction = null
    }

    override fun getFirebaseScreenName(): String? {
        return "{subject}.topics.{topic-id}.test.question"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the THEME completion is attempted again each time the screen
        // returns.
        presenter.resultInteractor.tryCompleteTask(TaskCompleteActionType.THEME)
    }

    override fun onFinishSuccess() {

    }

    override fun showConfirmFinishDialog(passedTasks: Int, totalTasks: Int) {

    }

    override fun onTaskCancel() {
        presenter.selectTask(-1)
    }

    override fun getScreenName() = "{subject}.topics.{topic-id}.test.cancel"

    override fun closeScreen() {
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Returning true consumes the back press, so leaving the test goes through the finish dialog.
     */
    override fun onBackPressed(): Boolean {
        showFinishDialog()
        return true
    }
}
