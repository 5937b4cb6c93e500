/*
 * Presents a single subject: its icon, progress percentages, a banner or continue-learning block,
 * popular videos, sections and trainers, each with its own shimmer placeholder. Dependencies are
 * injected in the constructor and views are wired in onViewCreated. Every onResume asks
 * SubjectPresenter to reload, after which the presenter drives the LearningView callbacks that
 * fill lists and toggle container and shimmer visibility. Most navigation adds a new fragment over
 * the activity's fragment container with a back-stack entry, while sections replace the
 * bottom-navigation container instead. The trainers list is cached so that section navigation can
 * tell whether any trainers exist.
 */
package ru.ixviza.androidapp.presentation.screens.subject

import app.belvinor.DiagnosticArgumentsInitializer
import theory.view.TopicSubjectArgumentsLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.analytics.ScreenNamePlaceholderProvider
import v7.appComponent
import v7.withArguments
import app.banner.analytics.BannerAnalytics
import app.banners.SubjectBannerViewFactory
import ui.base.BaseBindingFragment
import binding.SubjectBinding
import app.home.cards.ContinueLearningHolder
import app.deeplink2.Screen
import app.learning.view2.LearningView
import mathview.BackPressHandler
import app.ui.sections.SectionAdapter as SectionsAdapter
import app.subscription.UserSubscriptionLevelInteractor
import trainer.list.TrainerListAdapter
import auth.AuthInteractor as UserInteractor
import app.util2.subscribeClicks
import app.learning.view2.PopularVideoListOpenAction
import app.learning.view2.SubjectItemClickListener
import app.learning.view2.SubjectItemOpenAction
import app.learning.view2.TrainerSelectedAction
import app.learning.view2.VideoOpenAction
import app.util2.openUrl
import app.util2.dpToPx
import app.learning.view.VideoListAdapter
import app.view.hide
import app.view.loadImage
import app.view.show
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.banner.SubjectBanner
import ru.ixviza.androidapp.model.domain.learning.ContinueInformation
import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.SubjectStatistic
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.model.domain.learning.test.DiagnosticShort
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist.DiagnosticTaskListFragment
import ru.ixviza.androidapp.presentation.screens.gifts.GiftsFragment
import ru.ixviza.androidapp.presentation.screens.subject.topic.pager.TopicPagerFragment
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.view.SubjectsPaymentConfigurationFragment
import ru.ixviza.androidapp.presentation.screens.trainers.trainer.TrainerArguments
import ru.ixviza.androidapp.presentation.screens.trainers.trainer.TrainerFragment
import topics_and_trainers.TopicsAndTrainersFragment
import topics_and_trainers.TopicsArgumentsBuilder
import javax.inject.Inject

class SubjectFragment : BaseBindingFragment<SubjectBinding>(), LearningView,
    BackPressHandler, ScreenNamePlaceholderProvider {

    @Inject
    lateinit var userInteractor: UserInteractor

    @Inject
    lateinit var subjectInteractor: UserSubscriptionLevelInteractor

    @Inject
    lateinit var subjectBannerTypeInteractor: SubjectBannerViewFactory

    /**
     * Assigned only in showBanner; as a lateinit it must not be read before a banner has been
     * shown.
     */
    private lateinit var subjectBanner: BannerAnalytics

    /**
     * Set by Moxy through SubjectFragment$$PresentersBinder, which supplies a new
     * SubjectPresenter.
     */
    @InjectPresenter
    lateinit var presenter: SubjectPresenter
    /**
     * Non-null once the continue block has been shown on the current view. showBanner checks it,
     * and onDestroyView resets it so that a recreated view can show a banner again.
     */
    private var continueLearningView: ContinueLearningHolder? = null

    @Inject
    lateinit var popularVideoAdapter: VideoListAdapter

    @Inject
    lateinit var sectionsAdapter: SectionsAdapter

    @Inject
    lateinit var trainersRecyclerViewAdapter: TrainerListAdapter

    /**
     * Holds the last list delivered by showTrainersList; openSection uses only whether it is
     * empty.
     */
    internal var trainers: List<Trainer> = emptyList()

    init {
        // Field injection from the application component
        appComponent.inject(this)
    }

    /**
     * Wires click handlers and adapters before any data arrives. The adapters are injected
     * instances, so their click callbacks are reassigned on every view creation to point at this
     * fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerSections.showAllSectionsTv.subscribeClicks(block = SubjectItemOpenAction(this))
        with(binding.popularVideosContainer.listRecyclerView) {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = popularVideoAdapter
            popularVideoAdapter.onVideoClick = VideoOpenAction(this@SubjectFragment)
            popularVideoAdapter.onLockedClick = { showBlockedDialog() }
        }

        binding.popularVideosContainer.tvShowAllVideo.subscribeClicks(block = PopularVideoListOpenAction(this))

        configureSectionsList()
        // The subject arrives as a Parcelable under the SUBJECT key. When it is missing,
        // presenter.subject and the adapter's subject are left untouched and no icon is loaded.
        val subject: Subject? = arguments?.getParcelable("SUBJECT")
        // Access level used when no subject is passed in the arguments
        val access = subject?.access ?: 2
        subject?.let {
            presenter.subject = it
            binding.subjectImageInner.loadImage(it.icon)
            // Tilts the subject icon 12 degrees counterclockwise.
            binding.subjectImageInner.rotation = -12F
            sectionsAdapter.subject = it

        }

        with(binding.recyclerTrainers) {
            // The show-all button receives the access level computed above, so with no subject
            // argument it uses the fallback value.
            viewButtonShowAll.setOnClickListener(SubjectItemClickListener(this@SubjectFragment, access))
            // Two callbacks share this adapter. A selection opens the trainer screen, while
            // onUnlockClick only shows the blocked dialog.
            trainersRecyclerViewAdapter.onTrainerClick = TrainerSelectedAction(this@SubjectFragment)
            trainersRecyclerViewAdapter.onUnlockClick = { showBlockedDialog() }
            with(viewRecyclerView) {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = trainersRecyclerViewAdapter
            }
        }
    }

    /**
     * Reloads on every resume, not only the first, so returning from a pushed screen refreshes
     * progress and lists.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadContent()
    }

    /**
     * The adapters are fields that outlive the view. Setting each RecyclerView's adapter to null
     * unregisters the RecyclerView from its adapter, so the old views are not kept reachable
     * through the adapters.
     */
    override fun onDestroyView() {
        binding.popularVideosContainer.listRecyclerView.adapter = null
        binding.recyclerSections.sectionsList.adapter = null
        binding.recyclerTrainers.viewRecyclerView.adapter = null
        super.onDestroyView()
        continueLearningView = null
    }

    /**
     * Returning false reports the back press as not consumed by this screen.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Called from onViewCreated and again after the banner or continue block is rebuilt. Each call
     * sets the same margins and listeners again, so repeated calls have the same effect as one.
     */
    fun configureSectionsList() {
        with(binding.recyclerSections.recyclerSectionsContainer) {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // Zeroes the horizontal margins, keeps the current top margin and sets the bottom
            // margin to 19 dp converted to pixels. Reassigning layoutParams is what applies the
            // change.
            params.setMargins(
                0, params.topMargin, 0, requireContext().dpToPx(19F)
            )
            layoutParams = params
        }
        with(binding.recyclerSections.sectionsList) {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = sectionsAdapter
            // Sections opened from this list always start on tab 0 and carry the section's own
            // access value.
            sectionsAdapter.sectionSelectListener =
                { openSection(it.uuid, it.access, 0) }

            sectionsAdapter.lockedClickListener = ::showBlockedDialog
        }
    }

    override fun getNavigationScreenName(): Screen {
        return Screen.SUBJECT_SCREEN
    }

    override fun getNavigationFragmentContainerId(): Int {
        return R.id.viewBottomNavigationFragmentContainer
    }

    /**
     * Returns the manager that holds this fragment's parent, or null when there is no parent
     * fragment.
     */
    override fun getNavigationFragmentManager(): FragmentManager? {
        return parentFragment?.parentFragmentManager
    }

    /**
     * The {subject} token matches the key of the map returned by getFirebaseScreenNamePlaceholders
     * below.
     */
    override fun getFirebaseScreenName(): String {
        return "{subject}"
    }

    override fun getFirebaseScreenNamePlaceholders(): HashMap<String, String> {
        val map = HashMap<String, String>()
        // Reads presenter.subject, which onViewCreated sets from the arguments.
        map["subject"] = presenter.subject.name
        return map
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SubjectBinding
        get() = SubjectBindingInflater

    /**
     * Replaces whatever occupies the shared container, a banner included, with a continue-learning
     * block. Setting continueLearningView also makes later showBanner calls return early.
     */
    override fun showContinueLearningView(subjectStatistic: SubjectStatistic) {
        binding.bannerAndContinueLearningContainer.removeAllViewsInLayout()

        continueLearningView = ContinueLearningHolder(requireContext(), binding.bannerAndContinueLearningContainer).also {
            // The continue targets come from the statistic, while the subject comes from the
            // presenter.
            val continueInformation = ContinueInformation(
                diagnosticToContinue = subjectStatistic.diagnosticToContinue,
                topicToContinue = subjectStatistic.topicToContinue,
                sectionToContinue = subjectStatistic.sectionToContinue,
                subjectToContinue = presenter.subject,
                suggestedAction = subjectStatistic.suggestedAction
            )
            it.bind(continueInformation)
            // A click forwards both the chosen information and the original statistic to the
            // presenter.
            it.onContinueClick = { information ->
                presenter.onContinueClick(information, subjectStatistic)
            }
        }

        configureSectionsList()
    }


    override fun openBannerLink(url: String) {
        requireContext().openUrl(url)
    }

    override fun openContinueDiagnosticScreen(diagnosticToContinue: DiagnosticShort) {
        // This is the activity's support fragment manager, so the diagnostic screen is added over
        // the activity container and not inside this fragment.
        val childFragmentManager: FragmentManager? = requireActivity().supportFragmentManager
        childFragmentManager?.let {
            with(it.beginTransaction()) {
                val args = DiagnosticArgumentsInitializer(
                    diagnosticToContinue.uuid, presenter.subject
                )
                val fragment = DiagnosticTaskListFragment().also { fragment ->
                    fragment.withArguments(args)
                }
                // Using add rather than replace keeps the current screen underneath. The
                // back-stack entry, tagged with the class name, lets back remove the new screen.
                add(
                    R.id.viewActivityFragmentContainer,
                    fragment,
                    DiagnosticTaskListFragment::class.java.name
                )
                addToBackStack(DiagnosticTaskListFragment::class.java.name)
                commit()
            }
        }
    }

    override fun openTrialGiftScreen() {
        val childFragmentManager: FragmentManager? = requireActivity().supportFragmentManager
        childFragmentManager?.let {
            with(it.beginTransaction()) {
                val bundle = Bundle()
                val fragment = GiftsFragment().also {
                    it.arguments = bundle
                }
                add(
                    R.id.viewActivityFragmentContainer,
                    fragment,
                    GiftsFragment::class.java.name
                )
                addToBackStack(GiftsFragment::class.java.name)
                commit()

            }
        }
    }

    override fun openSubjectsPaymentScreen() {
        // Uses the nullable activity, so when the fragment is detached nothing happens instead of
        // an exception being thrown.
        val childFragmentManager = activity?.supportFragmentManager
        childFragmentManager?.let { fm ->
            with(fm.beginTransaction()) {
                val bundle = Bundle()
                val fragment = SubjectsPaymentConfigurationFragment()
                fragment.arguments = bundle
                add(
                    R.id.viewActivityFragmentContainer,
                    fragment,
                    SubjectsPaymentConfigurationFragment::class.java.name
                )
                addToBackStack(SubjectsPaymentConfigurationFragment::class.java.name)
                commit()
            }
        }
    }

    override fun openTopicScreen(topic: Topic, subject: Subject?) {
        // Without a subject no topic screen opens, and the call has no effect.
        if (subject == null) return
        val childFragmentManager: FragmentManager? = requireActivity().supportFragmentManager
        childFragmentManager?.let {
            with(it.beginTransaction()) {
                val args = TopicSubjectArgumentsLambda(topic, subject)
                val fragment = TopicPagerFragment().also { fragment ->
                    fragment.withArguments(args)
                }
                add(
                    R.id.viewActivityFragmentContainer,
                    fragment,
                    TopicPagerFragment::class.java.name
                )
                addToBackStack(TopicPagerFragment::class.java.name)
                commit()
            }
        }
    }

    override fun showSectionList(sectionModels: List<Section>) {
        // Sections with no topics are dropped. For example, three sections where one has an empty
        // topic list give two items in the adapter.
        sectionsAdapter.setItems(sectionModels.filter { it.topics.isNotEmpty() })
    }

    override fun openVkChat(from: String, url: String) {
        vkChatRouter.sendUrl(requireContext(), from, url)
    }

    override fun showTrainerScreen(trainer: Trainer) {
        val childFragmentManager: FragmentManager? = activity?.supportFragmentManager
        // The !! requires an attached activity; without one, this throws NullPointerException.
        childFragmentManager!!.let { fragmentManager ->
            val currentFragment =
                fragmentManager.findFragmentById(R.id.viewActivityFragmentContainer)
            with(fragmentManager.beginTransaction()) {
                // Hiding the current fragment and adding the trainer screen in one transaction
                // means that popping the back stack reverses both steps, so the hidden fragment is
                // shown again.
                if (currentFragment != null) {
                    hide(currentFragment)
                }
                val args = TrainerArguments(trainer)
                val fragment = TrainerFragment().also { fragment ->
                    fragment.withArguments(args)
                }
                add(
                    R.id.viewActivityFragmentContainer,
                    fragment,
                    TrainerFragment::class.java.name
                )
                addToBackStack(TrainerFragment::class.java.name)
                commit()

            }
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, unlike the other toggles, so the progress area keeps its
     * space and the views around it do not shift.
     */
    override fun showProgressContainer(visible: Boolean) {
        binding.progressContainer.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun showProgressShimmer(visible: Boolean) {
        binding.progressShimmer.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun showVideoList(videoList: List<VideoModel>) {
        // An empty list hides the whole popular-videos block and leaves the adapter's previous
        // items in place. Otherwise the items are set before the block is shown.
        if (videoList.isEmpty()) {
            binding.popularVideosContainer.root.hide()
        } else {
            popularVideoAdapter.setItems(videoList)
            binding.popularVideosContainer.root.show()
        }
    }

    override fun showVideosContainer(visible: Boolean) {
        binding.popularVideosContainer.popularVideosContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showVideosShimmer(visible: Boolean) {
        binding.popularVideosContainer.popularVideosShimmer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showSubjectStatistic(subjectStatistic: SubjectStatistic) {
        // Each percentage is formatted through the same format_percent string with the matching
        // statistic value.
        binding.testsProgress.text = getString(
            R.string.format_percent,
            subjectStatistic.tests
        )
        binding.videoProgress.text = getString(
            R.string.format_percent,
            subjectStatistic.video
        )
        binding.theoryProgress.text = getString(
            R.string.format_percent,
            subjectStatistic.theory
        )
    }

    override fun showSectionsContainer(visible: Boolean) {
        binding.recyclerSections.sectionsContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showTrainersList(trainers: List<Trainer>) {
        // Cached for openSection, which sets trainersEnabled from whether this list is non-empty.
        this.trainers = trainers
        trainersRecyclerViewAdapter.setItems(trainers)
    }

    /**
     * Unlike the other navigation methods, this replaces whatever fragment the bottom-navigation
     * container holds instead of adding over the activity container. A back-stack entry lets back
     * restore the previous content.
     */
    fun openSection(sectionUuid: String, access: Int, tabPosition: Int) {
        val childFragmentManager: FragmentManager? = requireActivity().supportFragmentManager
        childFragmentManager?.let { fragmentManager ->
            with(fragmentManager.beginTransaction()) {
                // For example, after an empty trainers list trainersEnabled is false, while a
                // one-element list makes it true.
                val args = TopicsArgumentsBuilder(
                    subject = presenter.subject,
                    openSectionWithUuid = sectionUuid,
                    access = access,
                    trainersEnabled = trainers.isNotEmpty(),
                    tabPosition = tabPosition
                )
                val fragment = TopicsAndTrainersFragment().also { fragment ->
                    fragment.withArguments(args)
                }
                replace(
                    R.id.viewBottomNavigationFragmentContainer,
                    fragment,
                    TopicsAndTrainersFragment::class.java.name
                )
                addToBackStack(TopicsAndTrainersFragment::class.java.name)
                commit()
            }
        }
    }

    override fun showTrainersContainer(visible: Boolean) {
        binding.recyclerTrainers.trainersContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showTrainersShimmer(visible: Boolean) {
        binding.recyclerTrainers.trainersShimmer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showBanner(banner: SubjectBanner) {
        // The screen shows either the banner or the continue block; a continue block, once shown,
        // keeps the container.
        if (continueLearningView != null) return
        binding.bannerAndContinueLearningContainer.removeAllViewsInLayout()

        // The factory builds the banner view inside the shared container, and the result is kept
        // in subjectBanner.
        subjectBanner = subjectBannerTypeInteractor.createBanner(requireContext(), binding.bannerAndContinueLearningContainer, banner)
        subjectBanner.bindBanner(banner)
        // A click reports to the presenter twice: once with the click value and once with the
        // banner's campaign code.
        subjectBanner.setOnBannerClickListener {
            presenter.onBannerClick(it)
            presenter.onCrmBannerClick(banner.campaignCode)
        }

        // Applies the section list margins and listeners again after the container above has
        // changed.
        configureSectionsList()
    }

    override fun showContinueBlockShimmer(visible: Boolean) {
        binding.continueBlockShimmer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showSectionsShimmer(visible: Boolean) {
        binding.recyclerSections.sectionsShimmer.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
