/*
 * Declares how subject banner cards are made; the holder comes back typed as BannerAnalytics,
 * which is all that callers see of it.
 */
package app.banners

import android.content.Context
import android.widget.LinearLayout
import app.banner.analytics.BannerAnalytics
import ru.ixviza.androidapp.model.domain.banner.SubjectBanner

/**
 * Builds the view holder that shows a subject banner inside the given container; implemented by
 * SubjectBannerViewFactoryImpl.
 */
interface SubjectBannerViewFactory {
    fun createBanner(context: Context, container: LinearLayout, banner: SubjectBanner): BannerAnalytics
}
