/*
 * Builds a tabbed pager screen for one topic of a subject. It shows a video tab, a theory tab or
 * both, depending on the topic's content and access codes, and adds buttons for tasks, locked
 * tasks and problem reports. newInstance packs the subject and topic into arguments, and
 * onViewCreated reads them back and passes them to the presenter. The LearningView callback
 * initialize then fills the shared fragments and titles lists that TopicPagesAdapter reads by
 * index, and wires the adapter, tabs and page listener onto the bound views. Screen views go to
 * analytics on resume and when the first page is set up, with the subject name and topic id filled
 * into placeholders.
 */
package ru.ixviza.androidapp.presentation.screens.subject.topic.pager

import app.analytics.ScreenNamePlaceholderProvider
import app.analytics.ScreenNameProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ui.base.BaseBindingFragment
import app.inject.parseColorResource
import com.bumptech.glide.h_2
import databinding.FragmentPagerTopicBinding
import di.factory.ContextFactory
import app.fragment.FragmentListener
import app.zenledor.ui.ActionClickListener
import javax.inject.Inject
import app.learning.view3.AccessChecker
import app.learning.view3.AskTeacherClickAction
import app.learning.view3.LearningView
import app.learning.view3.TopicPagerPageChangeListener
import moxy.presenter.InjectPresenter
import app.deeplink2.Screen
import app.fragment2.FragmentResultListener
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.presentation.screens.subject.topic.theory.TopicTheoryFragment
import ru.ixviza.androidapp.presentation.screens.subject.topic.video_list.TopicVideoListFragment
import ru.ixviza.androidapp.presentation.screens.topictest.topictasklist.TopicTaskListFragment
import app.view.setWhiteGradientBackground
import app.util2.subscribeClicks
import v7.appComponent
import v7.withArguments

/**
 * Implements LearningView so the presenter can drive it through initialize, setTasksBtnLocked,
 * setTasksBtnVisible and openTestScreen. As a ScreenNamePlaceholderProvider it supplies the values
 * filled into analytics screen names.
 */
class TopicPagerFragment : BaseBindingFragment<FragmentPagerTopicBinding>(),
    LearningView,
    ScreenNamePlaceholderProvider {

    /**
     * Returns the same navigation screen whichever tab is showing.
     */
    override fun getNavigationScreenName(): Screen? =
        Screen.TOPIC_SCREEN

    companion object {
        /**
         * These are the bundle keys written by newInstance and read back in onViewCreated and
         * getFirebaseScreenNamePlaceholders.
         */
        private const val TOPIC = "TOPIC"
        private const val SUBJECT = "SUBJECT"

        /**
         * Both objects travel only in the arguments bundle, so they are still there when the
         * system recreates the fragment.
         */
        fun newInstance(subject: Subject, topic: Topic): TopicPagerFragment {
            return TopicPagerFragment().apply {
                withArguments {
                    putParcelable(TOPIC, topic)
                    putParcelable(SUBJECT, subject)
                }
            }
        }
    }

    /**
     * Set by TopicPagerFragment$$PresentersBinder, whose providePresenter creates the
     * TopicPagerPresenter.
     */
    @InjectPresenter
    lateinit var presenter: TopicPagerPresenter

    /**
     * Stays null until initialize runs. Readers treat null as zero pages or skip their work.
     */
    var adapter: TopicPagesAdapter? = null
    /**
     * fragments and titles are parallel lists: index i holds page i and its tab title, so every
     * add must go to both lists in the same order.
     */
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    @Inject
    lateinit var showAskTeacherDialog: FragmentListener

    @Inject
    lateinit var showNeedHelpOnboarding: FragmentResultListener

    /**
     * Runs at construction, before any lifecycle callback, so the injected listeners are ready by
     * onViewCreated.
     */
    init {
        appComponent.run {
            customScreenNameSubjectInteractor = logProvider.get()
            deepLinkEngine = jaldaVexProvider.get()
            vkChatRouter = ContextFactory.provideVkChatRouter(appModule)
            dialogInteractor = rateInteractionProvider.get()
            showAskTeacherDialog = dialogUseCaseProvider.get()
            showNeedHelpOnboarding = dialogRepositoryProvider.get()
        }
    }

    /**
     * Reads the outer fragment's lists, so pages must be added before the adapter is attached.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page.
     */
    inner class TopicPagesAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = fragments.size
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getPageTitle(position: Int): CharSequence? = titles[position]
    }

    /**
     * A key is left out when its argument is missing. For example, subject name "Math" and topic
     * uuid "u1" give {"subject": "Math", "topic-id": "u1"}.
     */
    override fun getFirebaseScreenNamePlaceholders(): HashMap<String, String> =
        hashMapOf<String, String>().apply {
            arguments?.getParcelable<Subject>(SUBJECT)?.let { subject ->
                put("subject", subject.name)
            }
            arguments?.getParcelable<Topic>(TOPIC)?.let { topic ->
                put("topic-id", topic.uuid)
            }
        }

    /**
     * Takes the name from the page currently shown, not from this fragment. It returns null when
     * there are no pages yet or the page gives no name.
     */
    override fun getFirebaseScreenName(): String? {
            if ((adapter?.count ?: 0) == 0) {
                return null
            }
            val page = adapter?.getItem(binding.viewPager.currentItem)
            return (page as? ScreenNameProvider)?.firebaseScreenName
        }

    /**
     * Fills the page's base name with this fragment's placeholders and passes the result to
     * reportScreenView on every element of h_2.a.
     */
    fun trackScreen(fragment: Fragment) {
        if (fragment !is ScreenNameProvider) {
            return
        }
        // A page that returns no base name is not reported.
        val baseScreenName = fragment.firebaseScreenName ?: return
        val context = context
        val activity = activity
        // The placeholders always come from this fragment's arguments, even when the tracked
        // fragment is a child page.
        val screenName = appComponent.screenNameResolver()
            .fillPlaceholders(baseScreenName, firebaseScreenNamePlaceholders)

        // If the fragment is detached or the activity is finishing, nothing is reported.
        h_2.a.forEach { analyticsSystem ->
            if (context != null && activity != null && !activity.isFinishing) {
                analyticsSystem.reportScreenView(context, activity, screenName)
            }
        }
    }

    /**
     * Pages that are not AccessChecker leave the button unchanged, and a null adapter does
     * nothing.
     */
    fun updateReportButton(position: Int) {
        adapter?.getItem(position)?.let { fragment ->
            if (fragment is AccessChecker) {
                binding.reportProblemBtn.isVisible = fragment.isAvailable()
            }
        }
    }

    /**
     * Reports only if this fragment counts as a ScreenNameProvider; the name then comes from
     * getFirebaseScreenName, which is the current page's name.
     */
    override fun onResume() {
        super.onResume()
        trackScreen(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPagerTopicBinding
        get() = FragmentPagerTopicBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.goToTestBtnContainer.setWhiteGradientBackground()

        val topic = arguments?.getParcelable<Topic>(TOPIC)
        val subject = arguments?.getParcelable<Subject>(SUBJECT)

        // The presenter receives the arguments as read, so either one may be null here.
        presenter.initSubjectAndTopic(topic, subject)

        // disposeOnDestroy releases the click subscription together with the fragment.
        disposeOnDestroy(
            binding.goToTestBtn
                .subscribeClicks(block = AskTeacherClickAction(this))
        )

        binding.goToTestLockedBtn.setOnClickListener {
            presenter.onGoToTestClicked()
        }
        // A topic argument is required from this point on; newInstance always supplies one.
        val reportTopic = topic!!
        binding.reportProblemBtn.setOnClickListener(ActionClickListener(this, reportTopic, 2))
        presenter.setTasksBtn()
    }

    /**
     * Video comes before theory. Each tab needs content and an access code that passes
     * isAccessAllowed, and the theory check also uses isVideoAccessAllowed. Example: videosAccess
     * 3 with a false flag and theoryAccess 2 give one page, theory, at index 0.
     */
    override fun initialize(
        topic: Topic,
        subject: Subject,
        isVideoAccessAllowed: Boolean,
        isLockedVideo: Boolean,
        isLockedTheory: Boolean
    ) {
        with(topic) {
            if (hasVideos() && videosAccess.isAccessAllowed(
                    isVideoAccessAllowed
                )) {
                titles.add(getString(R.string.title_topic_pager_video))
                fragments.add(
                    TopicVideoListFragment.newInstance(topic, subject, isLockedVideo)
                )
            }
            if (hasTheory && theoryAccess.isAccessAllowed(isVideoAccessAllowed)) {
                titles.add(getString(R.string.title_topic_pager_theory))
                fragments.add(
                    TopicTheoryFragment.newInstance(topic, subject, isLockedTheory)
                )
            }
        }

        // The adapter is created only after both lists are filled, so its count matches the pages.
        adapter = TopicPagesAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter

        binding.toolbarTopic.topicToolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.toolbarTopic.topicTabLayout.apply {
            // The indicator takes the subject's mainColor, with colorPrimary as the fallback.
            setSelectedTabIndicatorColor(parseColorResource(subject.mainColor, R.color.colorPrimary, resources))
            setupWithViewPager(binding.viewPager)
        }

        binding.viewPager.apply {
            adapter = this@TopicPagerFragment.adapter
            // The listener receives this fragment so swipes can call back into it.
            addOnPageChangeListener(TopicPagerPageChangeListener(this@TopicPagerFragment))
        }
        // Sets the report button for the first page before any swipe happens.
        updateReportButton(0)

        // Трек первой страницы
        if ((adapter?.count ?: 0) > 0) {
            adapter?.getItem(binding.viewPager.currentItem)?.let { trackScreen(it) }
        }

        // If the topic has videos and video is locked, the video page is opened; otherwise a
        // locked theory opens the theory page. indexOfFirst returns -1 when that page was not
        // added, so the pager stays at 0. Example: pages [video, theory] with only theory locked
        // give 1.
        val lockedIndex = when {
            topic.hasVideos() && isLockedVideo -> fragments.indexOfFirst { it is TopicVideoListFragment }
            isLockedTheory -> fragments.indexOfFirst { it is TopicTheoryFragment }
            else -> -1
        }

        if (lockedIndex != -1) {
            binding.viewPager.currentItem = lockedIndex
        }

        // Checks the page shown after the jump above, so the onboarding follows the page that
        // actually opens.
        val isFeedbackFormAvailable =
            (adapter?.getItem(binding.viewPager.currentItem) as? AccessChecker)?.isAvailable() ?: false
        if (isFeedbackFormAvailable) {
            showNeedHelpOnboarding.onFragmentResult(this, R.id.viewActivityFragmentContainer)
        }

    }

    /**
     * Locking hides the normal button and shows the locked one. Unlocking only hides the locked
     * button and leaves goToTestBtn as it was.
     */
    override fun setTasksBtnLocked(isLocked: Boolean) {
        if (isLocked) {
            binding.goToTestBtn.isVisible = false
        }
        binding.goToTestLockedBtn.isVisible = isLocked
    }

    override fun openTestScreen(subject: Subject, topicUuid: String) {
        // Uses the activity's fragment manager, not childFragmentManager, so the task list covers
        // this screen in the shared container.
        requireActivity().supportFragmentManager?.beginTransaction()?.run {
            TopicTaskListFragment().withArguments {
                putString("TOPIC_UUID", topicUuid)
                putParcelable("SUBJECT", subject)
            }
                .let {
                    add(
                        R.id.viewActivityFragmentContainer,
                        it,
                        TopicTaskListFragment::class.java.name
                    )
                }
            // With the back stack entry, Back removes the task list and returns here.
            addToBackStack(TopicTaskListFragment::class.java.name)
            commit()
        }
    }

    /**
     * Shows or hides both buttons together; setTasksBtnLocked then decides which one stays
     * visible.
     */
    override fun setTasksBtnVisible(value: Boolean) {
        binding.goToTestBtn.isVisible = value
        binding.goToTestLockedBtn.isVisible = value
    }
}

// Access codes 2 and 4 are always open, 3 only when test content is allowed.
private fun Int.isAccessAllowed(isTestContentAllowed: Boolean): Boolean =
    this == 2 || this == 4 || (isTestContentAllowed && this == 3)
