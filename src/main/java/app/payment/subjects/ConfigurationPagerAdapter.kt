/*
 * Supplies the three pages of a ViewPager2 step flow, each built with the listener passed to the
 * constructor. The fragments list starts with one instance per page, so its size, three, is the
 * page count; createFragment then builds a fresh instance for the requested position and stores it
 * in place of the old entry, so the list holds the fragment last created for each page.
 */
package app.payment.subjects

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.periods.PeriodsFragment
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectpackages.SubjectPackagesFragment
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjects.SelectSubjectsFragment

class ConfigurationPagerAdapter(fragment: Fragment, private val subjectsPaymentConfigurationSelectionCallback: SubjectSelectionListener) : FragmentStateAdapter(fragment) {

    val fragments: ArrayList<Fragment> = arrayListOf(newPage(0), newPage(1), newPage(2))

    /**
     * Returns a new instance for the page and stores it in the list at that position. A position
     * outside 0..2 throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment = newPage(position).also { fragments[position] = it }

    /**
     * Positions 0, 1 and 2 map to the three steps; any other position throws.
     */
    private fun newPage(position: Int): Fragment = when (position) {
        0 -> PeriodsFragment.newInstance(subjectsPaymentConfigurationSelectionCallback = subjectsPaymentConfigurationSelectionCallback)
        1 -> SubjectPackagesFragment.newInstance(subjectsPaymentConfigurationSelectionCallback = subjectsPaymentConfigurationSelectionCallback)
        2 -> SelectSubjectsFragment.newInstance(subjectsPaymentConfigurationSelectionCallback = subjectsPaymentConfigurationSelectionCallback)
        else -> throw IndexOutOfBoundsException("Index: $position, Size: ${fragments.size}")
    }

    override fun getItemCount(): Int = fragments.size
}
