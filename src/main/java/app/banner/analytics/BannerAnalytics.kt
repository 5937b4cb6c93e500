/*
 * Base class for banner views that adds analytics on top of binding a banner and exposing a click
 * listener. The two track methods build the same parameter map of banner name and fixed banner
 * number, and differ only in the event name they report.
 */
package app.banner.analytics

import com.bumptech.glide.h_2
import ru.ixviza.androidapp.model.domain.banner.SubjectBanner

abstract class BannerAnalytics {
    abstract fun bindBanner(banner: SubjectBanner)
    abstract fun setOnBannerClickListener(click: ((SubjectBanner) -> Unit)?)

    fun trackBannerClicked(bannerName: String) {
        val parameters = mapOf(
            BANNER_NAME_KEY to bannerName,
            BANNER_NUMBER_KEY to BANNER_NUMBER,
        )
        // Every element of h_2.a is checked with isPredefinedEvent, and only those returning true
        // receive reportEvent.
        for (system in h_2.a) {
            if (system.isPredefinedEvent(BANNER_CLICKED)) {
                system.reportEvent(BANNER_CLICKED, parameters)
            }
        }
    }

    fun trackBannerShown(bannerName: String) {
        val parameters = mapOf(
            BANNER_NAME_KEY to bannerName,
            BANNER_NUMBER_KEY to BANNER_NUMBER,
        )
        for (system in h_2.a) {
            if (system.isPredefinedEvent(BANNER_SHOWN)) {
                system.reportEvent(BANNER_SHOWN, parameters)
            }
        }
    }

    companion object {
        /**
         * Fixed at 1, so every report from this class carries banner_number = 1.
         */
        const val BANNER_NUMBER = 1
        const val BANNER_CLICKED = "banner_clicked"
        const val BANNER_SHOWN = "banner_shown"
        const val BANNER_NAME_KEY = "banner_name"
        const val BANNER_NUMBER_KEY = "banner_number"
    }
}
