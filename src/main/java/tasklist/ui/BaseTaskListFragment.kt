/*
 * Abstract fragment that shows a test's task list with a progress toolbar and a continue button,
 * and opens a chosen task in a container fragment stacked above it. Subclasses supply the
 * presenter, the adapter and the screen name. The overridden BaseTestView methods fill the screen:
 * test state, task rows, loading and the reset dialog. onViewCreated wires the RecyclerView and
 * the row-selection callback, and both the rows and the continue button lead to openTestScreen.
 */
package tasklist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager

import app.analytics.ScreenNamePlaceholderProvider
import app.binding.PopupContent
import v7.appComponent
import v7.withArguments
import app.diagnostic2.DiagnosticContainerFragment
import app.diagnostic2.TaskArguments
import app.dialogs.NavigationClickListener2
import app.test.tasks.TestContainerFragment
import app.test.tasks.TestTaskArgs
import app.util2.getDrawable as getDrawableCompat
import app.util2.subscribeClicks
import app.view.loadImageWithPlaceholder
import app.view.setWhiteGradientBackground

import com.bumptech.glide.h_2

import ui.base.BaseBindingFragment

import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.databinding.FragmentTaskListBinding
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.test.ShortTaskInfo
import ru.ixviza.androidapp.model.domain.learning.test.TestModel
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.taskslist.TaskListPresenter

abstract class BaseTaskListFragment<V : BaseTestView, P : TaskListPresenter<V>> :
        BaseBindingFragment<FragmentTaskListBinding>(), BaseTestView, ScreenNamePlaceholderProvider {

    /**
     * Unresolved screen name, with placeholders that the reset dialog's dismiss callback fills in
     * before tracking.
     */
    abstract fun getScreenName(): String

    /**
     * Read only by getFirebaseScreenName; it starts null, and nothing in this class assigns it.
     */
    @JvmField
    protected var screenName: String? = null

    abstract val presenter: P
    abstract val taskListAdapter: TaskTitleFormatter

    override fun showTestState(testModel: TestModel) {
        // A finished test shows the finished icon and hides the continue button. INVISIBLE keeps
        // its layout space, so the list does not shift.
        if (testModel.testFinished) {
            binding.toolbarTaskListLayout.taskListIcon.setImageDrawable(requireContext().getDrawableCompat(R.drawable.ic_test_finished))
            binding.continueBtn.visibility = View.INVISIBLE
        } else {
            binding.continueBtn.visibility = View.VISIBLE
            binding.toolbarTaskListLayout.taskListIcon.loadImageWithPlaceholder(testModel.testIcon, null)
            // This subscription is made each time an unfinished state is shown, and it captures
            // that testModel.
            binding.continueBtn.subscribeClicks {
                var index: Int = testModel.getTaskToContinueIndex()
                // A result of -1 falls back to 0, so the button then opens the first task.
                if (index == -1)
                    index = 0
                openTestScreen(index, testModel)
            }
        }
        binding.toolbarTaskListLayout.taskListProgressText.text = getString(R.string.task_list_progress_f, testModel.getTasksCompletedCount(), testModel.tasksCount)
        // Integer percent, rounded down: 3 of 7 tasks gives 300 / 7 = 42. A tasksCount of 0 shows
        // zero progress.
        binding.toolbarTaskListLayout.taskListProgress.progress = if (testModel.tasksCount == 0) 0 else testModel.getTasksCompletedCount() * 100 / testModel.tasksCount
    }

    override fun openTestScreen(taskIndex: Int, testModel: TestModel) {
        // The SUBJECT argument is required: the !! throws if the arguments or the parcel are
        // missing.
        val subject = arguments?.getParcelable<Subject>("SUBJECT")!!
        // A null diagnosticUuid opens the plain test container. Any other value opens the
        // diagnostic container with the same index, model and subject.
        if (testModel.diagnosticUuid == null) {
            // add, not replace, keeps this list under the new fragment, and the back-stack entry
            // makes Back return to it. A null activity commits nothing.
            activity?.supportFragmentManager?.commit {
                add(R.id.viewActivityFragmentContainer,
                        TestContainerFragment().withArguments(TestTaskArgs(taskIndex, testModel, subject)), TestContainerFragment::class.java.name)
                addToBackStack(TestContainerFragment::class.java.name)
            }
        } else {
            activity?.supportFragmentManager?.commit {
                add(R.id.viewActivityFragmentContainer,
                        DiagnosticContainerFragment()
                                .withArguments(TaskArguments(taskIndex, testModel, subject)), DiagnosticContainerFragment::class.java.name)
                addToBackStack(DiagnosticContainerFragment::class.java.name)
            }
        }
    }

    override fun showTasks(tasks: List<ShortTaskInfo>, hasFormulas: Boolean) {
        // Set the flag before the tasks, so rows bound by setItems already use it.
        taskListAdapter.hasFormulas = hasFormulas
        taskListAdapter.setItems(tasks)
    }

    override fun showLoading(isLoading: Boolean) {
        binding.contentLoadingView.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun showResetTestDialog(title: String) {

        // Confirming calls presenter.refresh. Cancel only dismisses, which still runs the dismiss
        // callback.
        dialogInteractor.showPopup(requireActivity(),
                PopupContent.AppPopup(
                        dialogImageID = R.drawable.ic_popup_repeat,
                        title = title, description = getString(R.string.reset_test_dialog_text),
                        positiveButtonText = getString(R.string.test_again),
                        neutralButtonText = getString(R.string.cancel),
                        _positiveAction = { presenter.refresh() },
                        _showCallback = {
                            h_2.a.forEach { it.trackFragment(this) }
                        },
                        _dismissCallback = {
                            val ctx = context
                            val act = activity
                            val resolvedName = appComponent.screenNameResolver().fillPlaceholders(getScreenName(), firebaseScreenNamePlaceholders)
                            h_2.a.forEach {
                                // The screen name is resolved once, but each tracker is skipped if
                                // the fragment has lost its context or activity, or the activity
                                // is finishing.
                                if ( ctx != null && act != null && !act.isFinishing ) {
                                    it.trackScreen(ctx,
                                            act , resolvedName)
                                }
                            }
                        })

        )
    }

    override fun getFirebaseScreenName(): String? = screenName

    override fun onDestroyView() {
        // The adapter is a fragment-level property that outlives the view, so detaching it here
        // drops its link to the destroyed RecyclerView.
        binding.tasksRv.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Translucent navigation is off only while this screen is resumed, and onStop turns it
        // back on.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomLayout.setWhiteGradientBackground()
        binding.toolbarTaskListLayout.taskListToolbar.setNavigationOnClickListener(NavigationClickListener2(this, 5))
        binding.tasksRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = taskListAdapter
        }
        // presenter.testModel is read at click time, so a row opens the task against the latest
        // model rather than one captured at setup.
        taskListAdapter.onTaskSelected = { index: Int, _: ShortTaskInfo ->
            openTestScreen(index, presenter.testModel)
        }
    }

    /**
     * The base class uses this to inflate FragmentTaskListBinding, which backs the binding used
     * throughout.
     */
    override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentTaskListBinding
        get() = FragmentTaskListBinding::inflate


}
