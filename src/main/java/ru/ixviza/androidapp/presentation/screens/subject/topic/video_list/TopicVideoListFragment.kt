/*
 * Shows one topic's videos as a page of the topic pager, with a Moxy TopicVideoListPresenter
 * driving the screen through the TopicVideoListView callbacks. Lifecycle order matters: onCreate
 * restores the availability flag and pulls its collaborators from appComponent. onViewCreated then
 * wires the back-stack listener, the video adapter's click actions and the subject, and each
 * onResume starts a fresh topic load through the presenter. The adapter outlives the view and
 * holds the loaded items, which setLoading checks before covering the list with the loading
 * overlay. A back-stack listener on the activity's fragment manager reports a completed video task
 * once the topic pager is back on top.
 */
package ru.ixviza.androidapp.presentation.screens.subject.topic.video_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ScreenNameProvider
import v7.appComponent
import app.learning.view3.AccessChecker
import app.presentation.topicvideos.BackStackChangedHandler
import app.presentation.topicvideos.BlockedDialogAction
import app.presentation.topicvideos.LoadTopicAction
import app.presentation.topicvideos.OpenSubjectAction
import app.presentation.topicvideos.OpenVideoAction
import app.presentation.topicvideos.SectionSelectedAction
import app.presentation.topicvideos.TopicSelectedAction
import app.presentation.topicvideos.TopicSubjectArguments
import app.presentation.topicvideos.TopicVideoListView
import app.presentation.topicvideos.VideoListVisibilityController
import app.presentation.topicvideos.OpenTakeGiftDialogAction
import app.rateapp.RateDialogView
import rate.RateHost
import app.video.list.VideoAdapter
import app.view.hide
import app.inject.parseColorResource
import android.content.res.ColorStateList
import androidx.core.widget.ImageViewCompat
import ru.ixviza.androidapp.R
import app.view.show
import di.factory.ContextFactory
import binding.RateListBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel
import ru.ixviza.androidapp.model.api.gift.TaskCompleteActionType
import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.presentation.screens.subject.topic.pager.TopicPagerFragment
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.topics.TopicListFragment
import ui.base.BaseBindingFragment

class TopicVideoListFragment : BaseBindingFragment<RateListBinding>(), TopicVideoListView,
    RateHost, AccessChecker, ScreenNameProvider {
    /**
     * isAvailable() returns this value. It starts false; newInstance sets it for an open list.
     */
    var available:Boolean = false
    companion object {
        const val DEFAULT_INDEX = 0

        /** The topic's video page of the topic pager; [isLocked] when the user's plan lacks the videos. */
        fun newInstance(topic: Topic, subject: Subject, isLocked: Boolean): TopicVideoListFragment =
            TopicVideoListFragment().apply {
                // The Bundle is handed to TopicSubjectArguments as a function. onViewCreated and
                // onResume later read the subject and topic from the "SUBJECT" and "TOPIC" keys.
                arguments = Bundle().also(TopicSubjectArguments(topic, subject))
                // Arguments survive when the system recreates the fragment through its no-arg
                // constructor, which resets available to false. onCreate reads this key back.
                arguments?.putBoolean("AVAILABLE", !isLocked)
                // Also set on the instance so isAvailable answers correctly before onCreate has
                // run.
                available = !isLocked
            }
    }

    @Inject
    lateinit var rateDialog: RateDialogView

    /**
     * Set in onViewCreated and cleared in onDestroy, so it is null outside that span.
     */
    var backStackAction: (() -> Unit)? = null

    /**
     * Registered on the activity's fragment manager, not this fragment's, so it must be removed
     * explicitly or it keeps firing after this fragment is destroyed.
     */
    private var backStackListener: BackStackChangedHandler? = null

    @InjectPresenter
    lateinit var presenter: TopicVideoListPresenter

    /**
     * Created once per fragment instance, so its items survive a view recreation and the new
     * RecyclerView in onViewCreated reuses them.
     */
    val videoAdapter = VideoAdapter(true).apply {
        showLinks = false
    }

    /**
     * The presenter passes true from handleTopicLoadError and false from showVideos.
     */
    override fun showFailedToLoadTV(show: Boolean) {
        if (show) binding.titleTextView.show()
        else binding.titleTextView.hide()
    }

    /**
     * Reached only from updateAfterLoadTopic, after checkAccess passes for the subject and the
     * topic's videosAccess.
     */
    override fun showRateDialogIfNeeded() {
        rateDialog.hideRateDialog()
    }

    /**
     * The overlay appears only while loading an empty list. A reload with, say, 5 videos already
     * shown keeps the overlay GONE so the old list stays visible.
     */
    override fun setLoading(loading: Boolean) {
        binding.includedList.secondLayout.visibility =
            if (loading && videoAdapter.items.isEmpty()) View.VISIBLE
            else View.GONE
    }

    /**
     * Replaces this fragment in its own container (this.id) and adds the change to the back stack,
     * so Back returns here. The screen name is always sent, and access comes from section.access.
     */
    override fun openTopicListScreen(section: Section, subject: Subject) {
        parentFragmentManager?.let {
            // The class name serves as both the fragment tag and the back-stack entry name.
            it.beginTransaction()
                .replace(
                    this.id,
                    TopicListFragment.create(
                        subject = subject,
                        sectionUuid = section.uuid,
                        sectionPermission = section.access,
                        sendFirebaseScreenName = true
                    ),
                    TopicListFragment::class.java.name
                )
                .addToBackStack(TopicListFragment::class.java.name)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overrides available only when the key is present, so an instance built without
        // newInstance keeps its current value.
        arguments?.let { if (it.containsKey("AVAILABLE")) available = it.getBoolean("AVAILABLE") }
        // These assignments stand in for injection. rateDialog must be set here because
        // onViewCreated passes it to showRate, and openTakeGiftDialog later uses dialogInteractor.
        appComponent.apply {
            customScreenNameSubjectInteractor = logProvider.get()
            this@TopicVideoListFragment.deepLinkEngine = jaldaVexProvider.get()
            this@TopicVideoListFragment.vkChatRouter = ContextFactory.provideVkChatRouter(appModule)
            this@TopicVideoListFragment.dialogInteractor = rateInteractionProvider.get()
            this@TopicVideoListFragment.rateDialog = createRateInteractor()
        }
    }

    override fun onDestroy() {
        // Removing the same listener instance that onViewCreated added stops the activity's
        // fragment manager from running the gift report through this fragment's presenter after
        // destruction.
        backStackListener?.let { requireActivity().supportFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        backStackAction = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The topic is reloaded on every resume, including returns from the pager. With no "TOPIC"
        // argument nothing is loaded and the name is not set.
        arguments?.getParcelable<Topic>("TOPIC")?.let { topic ->
            binding.subtitleTextView.text = topic.name
            presenter.topic = topic
            // The presenter's topic is set before the load action is passed on, because
            // attachTopicConfig and updateAfterLoadTopic read it.
            presenter.checkNetworkAndProceed(LoadTopicAction(presenter, topic.uuid))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once the topic pager is back on top, report the video task to the gift engine
        val backStackAction: () -> Unit = {
            if (activity?.supportFragmentManager?.fragments?.last() is TopicPagerFragment)
                presenter.giftEngine.reportCompletedTask(TaskCompleteActionType.VIDEO, OpenTakeGiftDialogAction(presenter))
        }
        // Kept in fields so onDestroy can remove this same listener and drop the action.
        this.backStackAction = backStackAction
        // onViewCreated can run again on the same instance when its view is recreated, so any
        // earlier listener is removed first to keep just one registered.
        backStackListener?.let { requireActivity().supportFragmentManager.removeOnBackStackChangedListener(it) }
        val listener = BackStackChangedHandler(backStackAction)
        backStackListener = listener
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(listener)

        videoAdapter.videoClickListener = OpenVideoAction(this)
        videoAdapter.accessDeniedListener = BlockedDialogAction(this)
        videoAdapter.topicClickListener = TopicSelectedAction(this)
        videoAdapter.sectionClickListener = SectionSelectedAction(this)
        videoAdapter.subjectClickListener = OpenSubjectAction(this)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = videoAdapter
        }

        binding.scrollView.setOnScrollChangeListener(VideoListVisibilityController(this))

        // The subject's bgFigureColor, passed with R.color.colorPrimary to parseColorResource,
        // tints the header image. The same subject then goes to the presenter for its access check
        // and to the adapter.
        arguments?.getParcelable<Subject>("SUBJECT")?.let { subject ->
            ImageViewCompat.setImageTintList(binding.imageView, ColorStateList.valueOf(parseColorResource(subject.bgFigureColor, R.color.colorPrimary, resources)))
            presenter.subject = subject
            videoAdapter.subject = subject
        }

        // Relies on rateDialog having been assigned in onCreate.
        showRate(rateDialog, binding.rateView, requireActivity(), false)

    }

    /**
     * Replaces the adapter's items. setLoading reads the same list, so a later setLoading(true)
     * shows the overlay only if this list is empty.
     */
    override fun showItems(items: List<VideoModel>) {
        videoAdapter.setItems(items)
    }

    override fun isAvailable(): Boolean = available

    /** With no videos the list is hidden. */
    override fun setEmptyVisible(isEmptyVisible: Boolean) {
        if (isEmptyVisible) binding.recyclerView.hide() else binding.recyclerView.show()
    }

    /**
     * Returns the BindingInflater object itself, which already has the required function type.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RateListBinding
        get() = BindingInflater

    override fun getFirebaseScreenName(): String =
        "{subject}.topics.{topic-id}.video"

    override fun shouldSendFirebaseScreenNameOnResume(): Boolean = false

    /**
     * OpenTakeGiftDialogAction, built around the presenter, is what the back-stack action passes
     * to the gift engine along with a completed video task. The sheet opens with a null second
     * argument and with animation on.
     */
    override fun openTakeGiftDialog(giftScreenTaskItemDataModel: GiftScreenTaskItemDataModel) {
        dialogInteractor.showGiftBottomSheet(this, null, giftScreenTaskItemDataModel, shouldAnimate = true)
    }

    /** Opens the topic's pager over the activity container; Back returns to this list. */
    override fun openTopicScreen(topic: Topic, subject: Subject) {
        // Adding rather than replacing keeps this fragment underneath the pager. Popping the
        // pager's entry is then a back-stack change that the listener from onViewCreated receives.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.viewActivityFragmentContainer, TopicPagerFragment.newInstance(subject, topic), TopicPagerFragment::class.java.name)
            .addToBackStack(TopicPagerFragment::class.java.name)
            .commit()
    }
}
