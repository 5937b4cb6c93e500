package app.payment.subjects

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.periods.PeriodsFragment
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectpackages.SubjectPackagesFragment
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjects.SelectSubjectsFragment

class ConfigurationPagerAdapter(fragment: Fragment, subjectsPaymentConfigurationSelectionCallback: SubjectSelectionListener) : FragmentStateAdapter(fragment) {

    /**
     * List order fixes the page positions: 0 periods, 1 packages, 2 subjects. PageChangeListener
     * indexes this list by the selected position.
     */
    val fragments: ArrayList<Fragment> = arrayListOf(
        PeriodsFragment.newInstance(subjectsPaymentConfigurationSelectionCallback = subjectsPaymentConfigurationSelectionCallback),
        SubjectPackagesFragment.newInstance(subjectsPaymentConfigurationSelectionCallback = subjectsPaymentConfigurationSelectionCallback),
        SelectSubjectsFragment.newInstance(subjectsPaymentConfigurationSelectionCallback = subjectsPaymentConfigurationSelectionCallback)
    )

    /**
     * Returns the prebuilt instance for the page rather than a new one. A position outside 0..2
     * throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size
}
