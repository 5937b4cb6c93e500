/*
 * Hosts a running test. The current task is shown in a child container, with progress and a title
 * in the toolbar above it. Moxy assigns the presenter. onCreate gives the presenter the test from
 * the arguments, and onResume asks it for the task at the stored index whenever the container is
 * empty. Callbacks from the task fragment send cancel and finish events to the presenter, or close
 * the screen through the back stack. Subclasses supply the analytics screen name.
 */
package ru.ixviza.androidapp.presentation.screens.testbase.presentation.taskscontainer

import android.view.ViewGroup
import android.view.LayoutInflater
import app.analytics.ScreenNamePlaceholderProvider
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.core.view.ViewCompat
import ui.base.BaseBindingFragment
import app.inject.parseColorResource
import com.bumptech.glide.h_2
import app.ui.task.TaskView as TasksContainerView
import holder.AppComponentHolder
import app.view.setImageTint
import moxy.presenter.InjectPresenter
import app.binding.PopupContent
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.databinding.FragmentTaskContainerBinding
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.test.TestModel
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskFragment
import app.util2.subscribeClicks

abstract class TasksContainerFragment : BaseBindingFragment<FragmentTaskContainerBinding>(), TasksContainerView,
    TaskFragment.OnTestFragmentInteractionListener,
    ScreenNamePlaceholderProvider {

    @InjectPresenter
    lateinit var presenter: TasksContainerPresenter

    companion object {
        /**
         * Placeholder value for both numbers in the toolbar title until the first task arrives.
         */
        const val INITIAL_INDEX = 0
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTaskContainerBinding = FragmentTaskContainerBinding::inflate

    /**
     * Template passed to the screen name resolver when the finish dialog is dismissed.
     */
    abstract fun getScreenName(): String

    @CallSuper
    override fun showNextTask(testModel: TestModel, taskIndex: Int) {
        // Progress is a whole percent of tasks reached, counting the shown task. For example,
        // index 2 of 5 tasks gives taskNumber 3, so 300 / 5 = 60. Integer division rounds down:
        // index 0 of 3 gives 33.
        val taskNumber = taskIndex + 1
        binding.toolbarTask.testProgress.progress = taskNumber * 100 / testModel.tasksCount
        binding.toolbarTask.testToolbarTitle.text = getString(
            R.string.question_progress_title,
            taskNumber,
            testModel.tasksCount
        )
        showLoading(false)
    }

    fun showFinishDialog() {
        // The neutral button pops the back stack twice, leaving this container and the entry
        // beneath it. The callbacks track the dialog while it is shown and report this screen
        // again once it closes.
        dialogInteractor.showPopup(
            requireActivity(),
            PopupContent.AppPopup(
                dialogImageID = R.drawable.ic_popup_finish,
                title = getString(R.string.end_test_dialog_title),
                description = getString(R.string.end_test_dialog_text),
                positiveButtonText = getString(R.string.continue_),
                neutralButtonText = getString(R.string.finish),
                neutralButtonAction = {
                    activity?.supportFragmentManager?.popBackStack()
                    activity?.supportFragmentManager?.popBackStack()
                },
                _showCallback = {
                    for (analyticsSystem in h_2.a) {
                        // Each listed analytics system tracks this fragment when the dialog
                        // appears.
                        analyticsSystem.trackFragment(this)
                    }
                },
                _dismissCallback = {
                    val currentContext = context
                    val currentActivity = activity
                    val screenName = AppComponentHolder.appComponent.screenNameResolver()
                        .fillPlaceholders(getScreenName(), getFirebaseScreenNamePlaceholders())
                    for (analyticsSystem in h_2.a) {
                        // Экран отправляется только в живую активити
                        if (currentContext != null && currentActivity != null && !currentActivity.isFinishing) {
                            // Context and activity are read once before the loop. The screen view
                            // is sent only while both exist and the activity is not finishing.
                            analyticsSystem.reportScreenView(currentContext, currentActivity, screenName)
                        }
                    }
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires a TestModel under "TEST" in the arguments; if it is missing, the !! throws
        // during creation.
        presenter.testModel = arguments?.getParcelable<TestModel>("TEST")!!
    }

    override fun onResume() {
        super.onResume()
        // Requests a task only when no fragment is in the container. Returning to a screen that
        // already shows a task therefore keeps it rather than selecting the stored index again.
        if (childFragmentManager.findFragmentById(R.id.test_fragment_container) == null) {
            // Requires an Int under "TASK_INDEX"; this is the index the first task is chosen from.
            presenter.selectTask(arguments?.getInt("TASK_INDEX")!!)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's back arrow asks for confirmation through the finish dialog rather than
        // leaving at once.
        binding.toolbarTask.testToolbar.setNavigationOnClickListener {
            showFinishDialog()
        }
        val subject = arguments?.getParcelable<Subject>("SUBJECT")!!
        // Tints the outer image with the subject's color, or with colorPrimary when the parse
        // falls back. The "SUBJECT" argument must be present.
        binding.taskImageOuter.setImageTint(parseColorResource(subject.bgFigureColor, R.color.colorPrimary, resources))
        binding.toolbarTask.testToolbarTitle.text =
            getString(R.string.question_progress_title, INITIAL_INDEX, INITIAL_INDEX)
        // The question list button leaves through a single back-stack pop, with no finish dialog.
        binding.toolbarTask.questionList.subscribeClicks(block = {
            activity?.supportFragmentManager?.popBackStack()
        })
        // The listener returns insets unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets -> insets }
    }

    override fun onTaskCancel() {
        presenter.selectTask(-1)
    }

    /** The task on screen hid its content: the loader shows until the next task is shown. */
    override fun onCoordinatorHidden() {
        showLoading(true)
    }

    /** A finished test: the presenter finishes it on the server and the view shows the result. */
    override fun onFinishTest() {
        presenter.finishTest()
    }

    /** The last task's finish button: the container leaves the activity's back stack. */
    override fun closeScreen() {
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun showLoading(show: Boolean) {
        // Loading is shown through the navigation loader, so onCoordinatorHidden and showNextTask
        // both toggle that loader.
        showNavigationLoading(show)
    }

}
