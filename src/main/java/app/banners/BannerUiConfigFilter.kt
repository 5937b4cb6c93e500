/*
 * Predicate that keeps a banner only when its bannerUiConfig is set and rejects it when that is
 * null.
 */
package app.banners

import ru.ixviza.androidapp.model.domain.banner.LearningBannerModel

object BannerUiConfigFilter : (LearningBannerModel) -> Boolean {
    override fun invoke(banner: LearningBannerModel): Boolean {
        return banner.bannerUiConfig != null
    }
}
