/*
 * Predicate over learning banners that keeps GENERAL banners, and also GIFT banners when
 * giftIncluded is true; every other banner type is rejected.
 */
package app.banners

import ru.ixviza.androidapp.model.domain.banner.BannerType
import ru.ixviza.androidapp.model.domain.banner.LearningBannerModel

class BannerTypeFilter(
        val giftIncluded: Boolean,
) : (LearningBannerModel) -> Boolean {
    override fun invoke(banner: LearningBannerModel): Boolean {
        return if (giftIncluded) {
            banner.type == BannerType.GIFT || banner.type == BannerType.GENERAL
        } else {
            banner.type == BannerType.GENERAL
        }
    }
}
