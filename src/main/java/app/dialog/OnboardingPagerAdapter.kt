/*
 * Supplies four fixed onboarding pages to a ViewPager, building an OnboardingPageFragment from
 * each position's title, text and image resources. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
 * only the visible page is resumed and the others stay started.
 */
package app.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ru.ixviza.androidapp.R

class OnboardingPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * FragmentPagerAdapter calls this only when the manager holds no fragment for the position
     * yet, so each page is built once and then reused.
     */
    override fun getItem(position: Int): Fragment =
        when (position) {
            0 -> OnboardingPageFragment.newInstance(
                title = R.string.title_onboarding_page_1,
                description = R.string.text_onboarding_page_1,
                image = R.drawable.ic_onboarding_page_1
            )
            1 -> OnboardingPageFragment.newInstance(
                title = R.string.title_onboarding_page_2,
                description = R.string.text_onboarding_page_2,
                image = R.drawable.ic_onboarding_page_2
            )
            2 -> OnboardingPageFragment.newInstance(
                title = R.string.title_onboarding_page_3,
                description = R.string.text_onboarding_page_3,
                image = R.drawable.ic_onboarding_page_3
            )
            3 -> OnboardingPageFragment.newInstance(
                title = R.string.title_onboarding_page_4,
                description = R.string.text_onboarding_page_4,
                image = R.drawable.ic_onboarding_page_4
            )
            else -> throw IllegalArgumentException("Wrong position $position")
        }

    /**
     * Must equal the number of positions handled in getItem; any higher position reaches the
     * throwing else branch.
     */
    override fun getCount(): Int = 4

}
