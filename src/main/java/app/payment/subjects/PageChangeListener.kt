/*
 * On each page selection, looks up that page's fragment in the adapter's list, hands it to each
 * entry of h_2.a, then forwards the position to the presenter.
 */
package app.payment.subjects

import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.h_2
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.view.SubjectsPaymentConfigurationFragment

class PageChangeListener(private val fragment: SubjectsPaymentConfigurationFragment): ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // A position outside the list gives null, which skips only the tracking step.
        val currentFragment = fragment.viewPagerAdapter.fragments
            .takeIf { it.isNotEmpty() && position in 0..it.lastIndex }?.get(position)
        // Report the newly shown page to every analytics system
        currentFragment?.let { fr ->
            h_2.a.forEach { it.trackFragment(fr) }
        }
        fragment.presenter.selectStep(position)
    }
}
