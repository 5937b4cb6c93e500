/*
 * Shows a vertical list of videos for one subject, or for all subjects when none is passed, and
 * opens topic, section, subject, video and blocked-access screens from list clicks. The subject
 * travels through fragment arguments: create stores it, and onViewCreated reads it back and hands
 * it to both the presenter and the adapter. The presenter drives the screen through showItems,
 * setEmptyVisible and setLoading, which act on the single adapter and the binding. Back presses,
 * whether from the system or the toolbar, remove this fragment and pop its parent's back stack.
 */
package ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo

import app.analytics.ScreenNamePlaceholderProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseBindingFragment
import v7.appComponent
import androidx.fragment.app.commit as transact
import v7.withArguments
import app.deeplink2.Screen
import app.learning.view.LearningView
import app.learning.view.OnSectionSelected
import app.learning.view.OnTopicSelected
import app.learning.view.OpenSubjectContainer
import app.learning.view.ShowBlockedDialogAction
import app.learning.view.ShowVideoFragmentAction
import mathview.BackPressHandler
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.databinding.FragmentPopularVideoListBinding
import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.presentation.screens.subject.topic.pager.TopicPagerFragment
import topics_and_trainers.TopicsAndTrainersFragment
import app.video.list.VideoAdapter

class PopularVideoListFragment :
    BaseBindingFragment<FragmentPopularVideoListBinding>(),
    LearningView,
    ScreenNamePlaceholderProvider,
    BackPressHandler {

    companion object {
        private const val SUBJECT = "SUBJECT"
        private const val IS_TRAINERS_ENABLED = "IS_TRAINERS_ENABLED"

        /**
         * A null subject is stored as is; it later makes the presenter fetch every video and makes
         * the analytics placeholder fall back to menu.
         */
        fun create(subject: Subject?, trainersEnabled: Boolean) =
            PopularVideoListFragment().apply {
                withArguments {
                    putParcelable(SUBJECT, subject)
                    putBoolean(IS_TRAINERS_ENABLED, trainersEnabled)
                }
            }
    }

    @InjectPresenter
    lateinit var presenter: PopularVideoListPresenter

    override fun getFirebaseScreenName(): String = "{subject}.popular-videos"
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPopularVideoListBinding
        get() = FragmentPopularVideoListBinding::inflate
    override fun getNavigationScreenName(): Screen = Screen.VIDEO_LIST_SCREEN
    override fun getFirebaseScreenNamePlaceholders(): HashMap<String, String> {
            // A missing arguments bundle or a null subject gives menu, so the map always holds a
            // subject key, the value meant for the {subject} token above.
            val subjectName = arguments?.getParcelable<Subject>(SUBJECT)?.name ?: "menu"
            return hashMapOf("subject" to subjectName)
        }

    /**
     * One adapter instance lives as long as the fragment, so items set earlier stay in it across
     * view recreation, and setLoading can check them.
     */
    private val adapter = VideoAdapter(topicMode = false)

    init {
        appComponent.inject(this)
    }

    override fun showItems(items: List<VideoModel>) {
        adapter.setItems(items)
    }

    override fun openTopicScreen(topic: Topic, subject: Subject) {
        // Adds the topic pager in the activity's container rather than replacing this fragment, so
        // this list stays underneath and is shown again when that back stack entry is popped.
        requireActivity().supportFragmentManager.transact {
            add(
                R.id.viewActivityFragmentContainer,
                TopicPagerFragment.newInstance(subject, topic),
                TopicPagerFragment::class.java.name
            )
            addToBackStack(TopicPagerFragment::class.java.name)
        }
    }

    override fun openSectionScreen(section: Section, subject: Subject) {
        parentFragmentManager.transact {
            // Uses this fragment's own container id in the parent manager, so the section screen
            // is stacked over this list in the same container. The trainers flag defaults to false
            // when arguments are absent.
            add(
                id,
                TopicsAndTrainersFragment.create(
                    subject,
                    section.uuid,
                    section.access,
                    arguments?.getBoolean(IS_TRAINERS_ENABLED, false) ?: false
                ),
                TopicsAndTrainersFragment::class.java.name
            )
            addToBackStack(TopicsAndTrainersFragment::class.java.name)
        }
    }

    /** Without videos the list is hidden. */
    override fun setEmptyVisible(isEmptyVisible: Boolean) {
        binding.popularVideosRv.visibility = if (isEmptyVisible) View.GONE else View.VISIBLE
    }

    /**
     * The loader appears only on a first load: with items already in the adapter, for example
     * three videos from a previous load, setLoading(true) still leaves it gone.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.contentLandingView.root.visibility =
            if (isLoading && adapter.items.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Removes this fragment explicitly, then pops the parent back stack, and returns true so the
     * press counts as handled.
     */
    override fun onBackPressed(): Boolean {
        parentFragmentManager.transact {
            remove(this@PopularVideoListFragment)
        }
        parentFragmentManager.popBackStack()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar arrow reuses onBackPressed, so both back paths behave the same.
        binding.toolbarPopularVideos.popularVideoListToolbar.setNavigationOnClickListener { onBackPressed() }
        binding.popularVideosRv.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PopularVideoListFragment.adapter
        }
        adapter.videoClickListener = ShowVideoFragmentAction(this)
        adapter.accessDeniedListener = ShowBlockedDialogAction(this)
        adapter.topicClickListener = OnTopicSelected(this)
        adapter.sectionClickListener = OnSectionSelected(this)
        adapter.subjectClickListener = OpenSubjectContainer(this)

        val subject = arguments?.getParcelable<Subject>(SUBJECT)
        // attachView picks its load path from this value. The adapter gets the same subject.
        presenter.subject = subject
        adapter.subject = subject
    }
}
