/*
 * Shows the task list for one topic test and keeps its screen name and data in step with the
 * fragment lifecycle. The SUBJECT and TOPIC_UUID arguments fill the analytics name placeholders.
 * TOPIC_UUID also becomes the presenter's title, the key that its loads use. A back-stack listener
 * is registered from onResume to onStop. While it is registered, this fragment reloading onto the
 * top of the stack reloads the stored test and reports a completed theme task.
 */
package ru.ixviza.androidapp.presentation.screens.topictest.topictasklist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.test.tasks.TestContainerFragment
import app.test.view.TestView
import app.test.view.TopicTaskListAdapter
import app.util2.asyncMaybe
import com.bumptech.glide.h_2
import di.factory.ContextFactory
import io.reactivex.rxkotlin.subscribeBy
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel
import ru.ixviza.androidapp.model.api.gift.TaskCompleteActionType
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.test.TestModel
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.taskslist.TaskListPresenter
import tasklist.ui.BaseTaskListFragment
import tasklist.ui.TaskTitleFormatter
import holder.AppComponentHolder

class TopicTaskListFragment : BaseTaskListFragment<TestView, TopicTaskListPresenter>(), TestView {
    @InjectPresenter override lateinit var presenter: TopicTaskListPresenter
    var viewState: TopicTaskListAdapter =
        TopicTaskListAdapter()

    /**
     * The braces mark placeholders that getFirebaseScreenNamePlaceholders fills in; showTestState
     * later replaces this name with the progress or result form.
     */
    override fun getScreenName() = "{subject}.topics.{topic-id}.test.repeat"

    /**
     * A missing argument leaves its key out: with both arguments the map holds two entries, and
     * with neither it is empty.
     */
    override fun getFirebaseScreenNamePlaceholders(): HashMap<String, String> =
        hashMapOf<String, String>().also {
            arguments?.getParcelable<Subject>("SUBJECT")?.let { subject ->
                it["subject"] = subject.name
            }
            arguments?.getString("TOPIC_UUID")?.let { topicUuid ->
                it["topic-id"] = topicUuid
            }
        }

    /**
     * Runs during construction, before any lifecycle callback, so the inherited dependencies are
     * set before onViewCreated or onResume read them.
     */
    init {
        with(AppComponentHolder.appComponent) {
            customScreenNameSubjectInteractor = logProvider.get()
            deepLinkEngine = jaldaVexProvider.get()
            vkChatRouter = ContextFactory.provideVkChatRouter(appModule)
            this@TopicTaskListFragment.dialogInteractor = rateInteractionProvider.get()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The topic id becomes the presenter title, which loadOfflineTestModel and
        // requestOnlineTestModel use as their key; without the argument the title is left
        // unchanged.
        arguments?.getString("TOPIC_UUID")?.let {
            getTopicTaskListPresenter().title = it
        }

        // Tapping the text forces an online reload through refresh instead of the offline-first
        // loadData.
        binding.textView.setOnClickListener {
            getTopicTaskListPresenter().refresh()
        }
    }

    fun getTopicTaskListPresenter(): TopicTaskListPresenter = presenter
    /**
     * Always returns the same adapter instance, created together with the fragment.
     */
    override val taskListAdapter: TaskTitleFormatter get() = viewState
    fun getTaskListPresenter(): TaskListPresenter<TestView> = getTopicTaskListPresenter()

    override fun showTestState(testModel: TestModel) {
        super.showTestState(testModel)
        // A finished test gets the result name and any other state gets the progress name; the
        // name is set before the trackFragment calls run.
        screenName =
            if (testModel.testFinished) "{subject}.topics.{topic-id}.test.result" else "{subject}.topics.{topic-id}.test.progress"
        h_2.a.forEach {
            it.trackFragment(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing before adding keeps a single registration when onResume runs again without an
        // onStop in between. Removal matches by instance, which works because
        // backStackChangeListener is one stored object.
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(backStackChangeListener)
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(
            backStackChangeListener,
        )
        // The loader stays on until a presenter callback hides it, or until a
        // TestContainerFragment is on top of the stack.
        showLoading(true)
        getTopicTaskListPresenter().onResume()
    }

    override fun onStop() {
        // Paired with the registration in onResume, so the listener only fires while the fragment
        // is started.
        super.onStop()
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(
            backStackChangeListener,
        )
    }

    override fun openTakeGiftDialog(giftScreenTaskItemDataModel: GiftScreenTaskItemDataModel) {
        dialogInteractor.showGiftBottomSheet(this, null, giftScreenTaskItemDataModel, shouldAnimate = true)
    }

    fun onBackStackChanged() {
        val fragments = activity?.supportFragmentManager?.fragments
        // The emptiness check guards last(), which throws on an empty list.
        if (fragments.isNullOrEmpty().not()) {
            val currentFragment = fragments?.last()
            if (currentFragment is TopicTaskListFragment) {
                // Back on this screen: reload the locally stored test and check for a gift
                getTopicTaskListPresenter().run {
                    // An offline success shows the stored test; an offline error falls back to
                    // loadData.
                    testInteractor.loadOfflineTestModel(title).asyncMaybe()
                        .subscribeBy(
                            onSuccess = { receiveTestData(it) },
                            onError = { loadData() },
                        ).disposeOnDestroy()
                }
                getTopicTaskListPresenter().run {
                    // The callback receives the gift item and opens the gift dialog with it.
                    giftEngine.reportCompletedTask(TaskCompleteActionType.THEME) {
                        this.viewState.openTakeGiftDialog(it)
                    }
                }
            }
            // The test container is in front, so the loader shown in onResume is hidden.
            if (currentFragment is TestContainerFragment) {
                showLoading(false)
            }
        }
    }

    /**
     * Although declared after the init block, it is initialised during construction, well before
     * onResume registers it.
     */
    private val backStackChangeListener =
        FragmentManager.OnBackStackChangedListener { onBackStackChanged() }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
