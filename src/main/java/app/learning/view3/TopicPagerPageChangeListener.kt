/*
 * Reacts only to page selection: it reports a swipe event to analytics systems, tracks the
 * selected page's screen, then updates the report button.
 */
package app.learning.view3

import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.h_2
import ru.ixviza.androidapp.presentation.screens.subject.topic.pager.TopicPagerFragment

class TopicPagerPageChangeListener(
    private val fragment: TopicPagerFragment,
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) {
        // h_2.a holds the registered analytics systems
        for (system in h_2.a) {
            // Systems that don't treat slider_swipe as predefined get no event.
            val eventAction = if (system.isPredefinedEvent("slider_swipe")) "slider_swipe" else null
            if (eventAction != null) {
                system.reportEvent(eventAction, null)
            }
        }

        // A missing adapter or item skips tracking, but the report button still updates.
        fragment.adapter?.getItem(position)?.let { data ->
            fragment.trackScreen(data)
        }

        fragment.updateReportButton(position)
    }

    override fun onPageScrollStateChanged(state: Int) = Unit
}
