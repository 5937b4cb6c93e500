/*
 * Builds a pager screen for one subject from its fragment arguments. onViewCreated reads the
 * bundle and fills the page and title lists, and TabsAdapter reads those lists, so they must be
 * filled before the adapter is set. The companion's factories write the bundle through
 * TopicsArgumentsBuilder. The tab bar follows the pager and is hidden when only one page exists.
 */
package topics_and_trainers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.dialogs.SecondaryClickListener
import app.inject.parseColorResource
import binding.FragmentTopicsAndTrainersBinding
import di.factory.ContextFactory
import holder.AppComponentHolder
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.topics.TopicListFragment
import ru.ixviza.androidapp.presentation.screens.trainers.list.TrainersListFragment
import ui.base.BaseBindingFragment
import v7.withArguments

/**
 * The subject's topics and trainers: a tab with the topic list of a section and, when the subject
 * has trainers, a tab with its trainers. The arguments are the ones [TopicsArgumentsBuilder]
 * writes; TAB_POSITION picks the tab shown first. The search button opens the topic search of the
 * subject.
 */
class TopicsAndTrainersFragment : BaseBindingFragment<FragmentTopicsAndTrainersBinding>() {

    companion object {
        /**
         * Index of the topics page and the default start page; the topics page sits at 0 only when
         * a subject was passed.
         */
        const val TAB_TOPICS = 0

        /**
         * For a deep link: the screen opens on [tabPosition] (0 topics, 1 trainers), with both
         * tabs.
         */
        fun newInstance(
            subject: Subject,
            sectionUuid: String,
            sectionAccess: Int,
            tabPosition: Int
        ): TopicsAndTrainersFragment = create(subject, sectionUuid, sectionAccess, true, tabPosition)

        /** The topics of the section first; the trainers tab only when [trainersEnabled]. */
        fun create(
            subject: Subject,
            sectionUuid: String,
            sectionAccess: Int,
            trainersEnabled: Boolean,
            tabPosition: Int = TAB_TOPICS
        ): TopicsAndTrainersFragment = TopicsAndTrainersFragment().withArguments(
            TopicsArgumentsBuilder(subject, sectionUuid, sectionAccess, trainersEnabled, tabPosition)
        )
    }

    /**
     * Pages and titles share indices: each add to one list is paired with an add to the other, so
     * page i is named by title i.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    /**
     * The base screen's members come from the app component at construction, as on the other
     * screens.
     */
    init {
        // Runs on every construction, including when the system recreates the fragment, so these
        // members are set before any lifecycle callback.
        val appComponent = AppComponentHolder.appComponent
        customScreenNameSubjectInteractor = appComponent.logProvider.get()
        deepLinkEngine = appComponent.jaldaVexProvider.get()
        vkChatRouter = ContextFactory.provideVkChatRouter(appComponent.appModule)
        dialogInteractor = appComponent.rateInteractionProvider.get()
    }

    /**
     * With resume-only behaviour, only the shown page reaches RESUMED, so a tab's onResume fires
     * when that tab is selected; this is how each tab reports its screen name at that moment.
     */
    inner class TabsAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = fragments.size
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getPageTitle(position: Int): CharSequence = titles[position]
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTopicsAndTrainersBinding
        get() = FragmentTopicsAndTrainersBinding::inflate

    /** Each tab reports its own screen name (topics or trainings) when it is shown. */
    override fun shouldSendFirebaseScreenNameOnResume() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        val subject = arguments.getParcelable<Subject>("SUBJECT")
        // A missing section id becomes an empty string and is passed to the topic list as is;
        // missing ints and booleans read as 0 and false.
        val sectionUuid = arguments.getString("SECTION_UUID") ?: ""
        val sectionAccess = arguments.getInt("SECTION_ACCESS")
        val trainersEnabled = arguments.getBoolean("IS_TRAINERS_ENABLED")

        // Cleared because the fragment, and these lists with it, can outlive its view: when the
        // view is recreated from the back stack, onViewCreated runs again and would otherwise
        // double the pages.
        fragments.clear()
        titles.clear()
        // Without a subject there is no topics page, so an enabled trainers page becomes index 0
        // and a TAB_POSITION of 1 falls outside the indices.
        if (subject != null) {
            fragments.add(TopicListFragment.create(subject, sectionUuid, sectionAccess, true))
            titles.add(getString(R.string.title_tab_topics))
        }
        if (trainersEnabled) {
            fragments.add(TrainersListFragment(subject, false, true))
            titles.add(getString(R.string.title_tab_trainers))
        }

        binding.toolbar.title = subject?.name
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.searchButton.setOnClickListener(SecondaryClickListener(this, 7))

        // The pages live in the child fragment manager, so they are restored and destroyed along
        // with this fragment.
        binding.viewPager.adapter = TabsAdapter(childFragmentManager)
        binding.tabLayout.apply {
            setSelectedTabIndicatorColor(parseColorResource(subject?.mainColor, R.color.colorPrimary, resources))
            // Builds the tabs from the adapter's page titles and keeps tab selection and page
            // selection in step.
            setupWithViewPager(binding.viewPager)
            // A single tab needs no tab bar.
            visibility = if (fragments.size > 1) View.VISIBLE else View.GONE
        }
        // A tab that is not there (trainers without trainers) leaves the first one shown.
        val tabPosition = arguments.getInt("TAB_POSITION")
        // Applies only on first creation: after recreation the pager restores the page the user
        // was on, and setting it here would override that. Example: with a subject, trainers
        // enabled and TAB_POSITION 1, the indices are 0..1 and the trainers page opens.
        if (savedInstanceState == null && tabPosition in fragments.indices) {
            binding.viewPager.currentItem = tabPosition
        }
    }
}
