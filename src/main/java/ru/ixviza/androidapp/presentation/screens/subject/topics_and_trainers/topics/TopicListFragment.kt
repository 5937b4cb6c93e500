/*
 * Shows a subject's sections, each followed by its topics, in a RecyclerView, and opens
 * `TopicPagerFragment` when a topic is tapped. `onViewCreated` reads the arguments written by
 * `create` and gives the subject to both the presenter and the adapter. On each resume the
 * presenter reloads, then calls back through `SectionsView` (`showItems`, `setLoading`,
 * `setEmptyVisible`, `setSubjectTintColor`). `showItems` does not push items straight to the
 * adapter; it hands them over from a subscription to the rate dialog's display state. That
 * subscription is disposed in `onPause` or replaced by the next `showItems`, and the back stack
 * listener lives from `onViewCreated` to `onDestroyView`.
 */
package ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.topics

import app.analytics.ScreenNameProvider
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseBindingFragment
import ui.base.DoneListener
import holder.AppComponentHolder
import topics.TopicListAdapter
import v7.withArguments
import databinding.FragmentTopicListBinding
import di.factory.ContextFactory
import moxy.presenter.InjectPresenter
import app.deeplink2.Screen
import rate.RateHost
import app.rateapp.RateDialogView
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState
import ru.ixviza.androidapp.presentation.screens.main.MainActivity
import ru.ixviza.androidapp.presentation.screens.subject.topic.pager.TopicPagerFragment
import io.reactivex.disposables.Disposable
import topics.SectionsView
import javax.inject.Inject

class TopicListFragment : BaseBindingFragment<FragmentTopicListBinding>(), SectionsView,
    ScreenNameProvider, RateHost, DoneListener {
    companion object {
        /**
         * @param sendFirebaseScreenName отправлять в Firebase screen
         */
        fun create(
            subject: Subject,
            sectionUuid: String,
            sectionPermission: Int?,
            sendFirebaseScreenName: Boolean,
        ): TopicListFragment = TopicListFragment().apply {
            // These keys are read back in `onViewCreated` and `sendFirebaseScreenName`, so a
            // renamed key must change on both sides.
            withArguments {
                putParcelable("SUBJECT", subject)
                putString("SECTION_UUID", sectionUuid)
                putInt("SECTION_ACCESS", sectionPermission ?: 4)
                putBoolean("SEND_FIREBASE_SCREEN_NAME", sendFirebaseScreenName)
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTopicListBinding
        get() = FragmentTopicListBinding::inflate
    override fun getFirebaseScreenName(): String =
        "{subject}.topics"
    override fun getNavigationScreenName(): Screen =
        Screen.TOPIC_LIST_SCREEN
    override fun getNavigationFragmentContainerId() = R.id.viewActivityFragmentContainer

    /**
     * Stays empty until `onViewCreated` copies `SECTION_UUID`, and stays empty if that argument is
     * absent.
     */
    private var sectionUuid = ""

    /** The section that the list scrolls to once (rx.ActionConsumer), from the SECTION_UUID argument. */
    val scrollToUuid: String
        get() = sectionUuid

    /** Set once the scroll to [scrollToUuid] was tried. */
    var scrolled = false

    @Suppress("PropertyName")
    @InjectPresenter
    lateinit var presenter: TopicListPresenter

    @Inject
    lateinit var topicsAdapter: TopicListAdapter

    @Inject
    lateinit var rateDialog: RateDialogView

    private var rateDialogShown = false

    /**
     * Updated on every `displayState` emission in `showItems`; null until the first one.
     */
    var rateDialogDisplayState: RateDialogDisplayState? = null

    /**
     * Kept so `showItems` and `onPause` can dispose the previous subscription; otherwise repeated
     * `showItems` calls would stack subscribers, each resetting the adapter items.
     */
    private var rateSubscription: Disposable? = null

    /**
     * Runs on any back stack change, including the pop when the user leaves the topic pager.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        showRateDialogIfNeeded()
    }

    /**
     * The adapter created here is replaced in `onViewCreated`, so each view gets a fresh one.
     */
    init {
        val appComponent = AppComponentHolder.appComponent

        customScreenNameSubjectInteractor = appComponent.logProvider.get()
        deepLinkEngine = appComponent.jaldaVexProvider.get()
        vkChatRouter = ContextFactory.provideVkChatRouter(appComponent.appModule)
        dialogInteractor = appComponent.rateInteractionProvider.get()
        topicsAdapter = TopicListAdapter()
        rateDialog = appComponent.createRateInteractor()
    }

    override fun showItems(items: List<Section>) {
        // Разделы без топиков не показываем; за каждым разделом идут его топики
        val mappedItems = items.filter { it.topics.isNotEmpty() }
            .map {
                // Example: sections A(t1, t2), B(no topics), C(t3) become [A, t1, t2, C, t3].
                listOf(it) + it.topics
            }.flatten()
        rateSubscription?.dispose()
        rateSubscription = rateDialog.displayState.subscribe { state ->
            rateDialogDisplayState = state
            // `mappedItems` is captured, so the adapter receives items only when `displayState`
            // emits, and every emission sets them again.
            topicsAdapter.setItems(mappedItems)
        }
        // The stream emits when the current state is fetched.
        rateDialog.hideRateDialog()
        // Both handlers are reassigned on each `showItems` call. The click flag is passed by the
        // presenter to `getSections` on later loads, and nothing opens while `presenter.subject`
        // is null.
        topicsAdapter.onTopicClick = { topic ->
            presenter.topicClicked = true

            presenter.subject?.let { subject ->
                requireActivity().supportFragmentManager?.run {
                    beginTransaction().run {
                        val pagerFragment = TopicPagerFragment.newInstance(
                            subject = subject, topic = topic,
                        )
                        // `add` keeps this fragment under the pager, and the back stack entry lets
                        // Back return here, which fires `backStackListener`.
                        add(R.id.viewActivityFragmentContainer, pagerFragment, TopicPagerFragment::class.java.name)
                        addToBackStack(TopicPagerFragment::class.java.name)
                        commit()
                    }
                }
            }
        }
        topicsAdapter.onRateDismiss = {
            showBlockedDialog()
        }
        topicsAdapter.notifyDataSetChanged()
    }

    override fun setSubjectTintColor(color: Int) {
        topicsAdapter.iconTint = color
        topicsAdapter.notifyDataSetChanged()
    }

    /** With no sections the list is hidden. */
    override fun setEmptyVisible(isEmptyVisible: Boolean) {
        // Only toggles the list; passing false shows it again.
        binding.topicsRv.isVisible = !isEmptyVisible
    }

    override fun setLoading(loading: Boolean) {
        // The spinner appears only while the adapter is empty, so a reload over existing items
        // shows no spinner.
        binding.viewContentLoading.contentLoadingView.isVisible = loading && topicsAdapter.items.isEmpty()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only this request code with `RESULT_OK` restarts `MainActivity`;
            // `FLAG_ACTIVITY_CLEAR_TOP` brings an existing instance forward and finishes the
            // activities above it.
            if (requestCode == 441) {
                val intent = Intent(context, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        }
    }

    override fun onPause() {
        // After this, display-state emissions stop reaching the adapter until the reload started
        // in `onResume` calls `showItems` again.
        rateSubscription?.dispose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Triggers a full section reload on every resume.
        presenter.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Items, click handlers and the icon tint are set on this adapter later, through
        // `showItems` and `setSubjectTintColor`.
        topicsAdapter = TopicListAdapter()
        arguments?.apply {
            getParcelable<Subject>("SUBJECT")?.let { s ->
                presenter.subject = s
                topicsAdapter.subject = s
            }
        }
        arguments?.getString("SECTION_UUID")?.let { sectionUuid = it }

        binding.topicsRv.run {
            layoutManager = LinearLayoutManager(context)
            adapter = topicsAdapter
        }
        // Registered on the activity's manager, where the topic pager transactions are committed,
        // so it sees them.
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onDestroyView() {
        // Paired with the registration in `onViewCreated`, so the listener does not outlive the
        // view.
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    override fun sendFirebaseScreenName() {
        val sendFirebaseScreenName =
            (arguments ?: Bundle()).getBoolean("SEND_FIREBASE_SCREEN_NAME", true)
        if (sendFirebaseScreenName) super.sendFirebaseScreenName()
    }

    override fun showRateDialogIfNeeded() {
        rateDialog.hideRateDialog()
    }

    override fun onDone() {
        // Redraws the current items without reloading them.
        topicsAdapter.notifyDataSetChanged()
    }
}
