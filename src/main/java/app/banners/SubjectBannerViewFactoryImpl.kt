/*
 * Creates a new SubjectBannerHolder on every call, built from the container alone, and hands it
 * back as BannerAnalytics without binding anything.
 */
package app.banners

import android.content.Context
import android.widget.LinearLayout
import app.banner.analytics.BannerAnalytics
import app.home.cards.SubjectBannerHolder
import ru.ixviza.androidapp.model.domain.banner.SubjectBanner

/** Puts a subject banner card into the container; the caller binds the banner to it. */
class SubjectBannerViewFactoryImpl : SubjectBannerViewFactory {
    override fun createBanner(context: Context, container: LinearLayout, banner: SubjectBanner): BannerAnalytics =
        SubjectBannerHolder(container)
}
