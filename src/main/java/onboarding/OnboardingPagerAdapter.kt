/*
 * Supplies the two onboarding pages to a ViewPager, building each one as an OnboardingPageFragment
 * from a title string, a description string and a drawable chosen by position. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
 */
package onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ru.ixviza.androidapp.R

/**
 * This class supplies pages for the [androidx.viewpager.widget.ViewPager].
 *
 * @constructor Creates a new instance of this class.
 */
@Suppress("DEPRECATION")
class OnboardingPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Must match the branches in getItem, which handle positions 0 and 1.
     */
    override fun getCount() = 2

    override fun getItem(position: Int): Fragment {
        // Any other position, for example 2, throws IllegalArgumentException.
        return when (position) {
            0 -> OnboardingPageFragment.createInstance(
                R.string.title_onboarding_page_algorithm,
                R.string.description_onboarding_page_algorithm,
                R.drawable.ic_algorithm
            )
            1 -> OnboardingPageFragment.createInstance(
                R.string.title_training_tutorial_round_2,
                R.string.text_training_tutorial_round_2,
                R.drawable.ic_rounds
            )
            else -> throw IllegalArgumentException("Wrong position $position")
        }
    }

}
