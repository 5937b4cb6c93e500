package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.analytics.ScreenNamePlaceholderProvider
import app.util2.subscribeClicks
import binding.CoordinatorTabPagerBinding
import com.bumptech.glide.h_2
import di.factory.ContextFactory
import mathview.BackPressHandler
import ui.base.BaseBindingFragment
import holder.AppComponentHolder

/**
 * Onboarding in the training section.
 *
 * The major part of the fragment is a [ViewPager][androidx.viewpager.widget.ViewPager].
 * Each page in the pager layout represents different kind of onboarding in the training section.
 * [Fragments][Fragment] supplying pages in the pager came from [OnboardingPagerAdapter] class.
 */
class OnboardingRoundsFragment : BaseBindingFragment<CoordinatorTabPagerBinding>(),
    ViewPager.OnPageChangeListener,
    ScreenNamePlaceholderProvider, BackPressHandler {

    /**
     * Creates the view binding of this fragment.
     */
    override val bindingInflater = OnboardingRoundsBindingInflater

    /**
     * The map is rebuilt on every read. It gets "subject" only when SUBJECT_NAME is in the
     * arguments, otherwise it stays empty.
     */
    override fun getFirebaseScreenNamePlaceholders(): HashMap<String, String> {
            val hashMap = HashMap<String, String>()
            val subjectName = arguments?.getString("SUBJECT_NAME")
            subjectName?.let {
                hashMap["subject"] = it
            }
            return hashMap
        }

    /**
     * The {subject} placeholder corresponds to the "subject" key in
     * firebaseScreenNamePlaceholders.
     */
    override fun getFirebaseScreenName(): String? = "{subject}.trainings.onboarding.2"

    /**
     * Called immediately after [onCreateView][Fragment.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both the root view and screenLayout get listeners, and both write the same padding to
        // screenLayout.
        ViewCompat.setOnApplyWindowInsetsListener(view, ScrollViewInsetsListener(this))
        ViewCompat.setOnApplyWindowInsetsListener(binding.screenLayout, ScrollViewPaddingListener(this))
        with(binding.viewPager) {
            adapter = OnboardingPagerAdapter(childFragmentManager)
            addOnPageChangeListener(this@OnboardingRoundsFragment)
        }
        // This runs after the adapter is set, so the tabs are created from its two pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Until a page is selected, skip closes the screen by popping the activity's back stack.
        binding.skipTutorial.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        // Insets are requested after the listeners are attached, so the padding is applied even if
        // insets were dispatched earlier.
        ViewCompat.requestApplyInsets(binding.screenLayout)
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * The back stack is popped twice, which leaves both this screen and the entry beneath it.
     * Returning true marks the press as handled.
     */
    override fun onBackPressed(): Boolean {
        activity?.supportFragmentManager?.popBackStack()
        activity?.supportFragmentManager?.popBackStack()

        return true
    }

    /**
     * This method will be invoked when a new page becomes selected.
     * @param position Position index of the new selected page.
     */
    override fun onPageSelected(position: Int) {
        // Only the two adapter pages are valid. On the first page skip moves to the second, and on
        // the second it closes the screen. Each subscription is released on destroy.
        when(position) {
            FIRST_PAGE_INDEX -> disposeOnDestroy(binding.skipTutorial.subscribeClicks {
                binding.viewPager.setCurrentItem(FIRST_PAGE_INDEX + 1, true)
            })
            FIRST_PAGE_INDEX + 1 -> disposeOnDestroy(binding.skipTutorial.subscribeClicks {
                activity?.supportFragmentManager?.popBackStack()
            })
            else -> throw IllegalArgumentException("Wrong position $position")
        }
        // Each entry that reports handling "slider_swipe" logs it without parameters.
        for (analyticsSystem in h_2.a) {
            if (analyticsSystem.isPredefinedEvent("slider_swipe")) {
                analyticsSystem.reportEvent("slider_swipe", null)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    object OnboardingRoundsBindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> CoordinatorTabPagerBinding {
        override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attach: Boolean) =
            CoordinatorTabPagerBinding.inflate(inflater, viewGroup, attach)
    }

    companion object {
        /**
         * The index of the first page.
         */
        private const val FIRST_PAGE_INDEX = 0
    }

    /**
     * These are assigned at construction, before any lifecycle callback runs.
     */
    init {
        customScreenNameSubjectInteractor = AppComponentHolder.appComponent.logProvider.get()
        deepLinkEngine = AppComponentHolder.appComponent.jaldaVexProvider.get()
        vkChatRouter = ContextFactory.provideVkChatRouter(AppComponentHolder.appComponent.appModule)
        dialogInteractor = AppComponentHolder.appComponent.rateInteractionProvider.get()
    }
}
