/*
 * Predicate that passes a banner exactly when its enabled flag is true.
 */
package app.banners

import ru.ixviza.androidapp.model.domain.banner.LearningBannerModel

object EnabledBannerFilter : (LearningBannerModel) -> Boolean {
    override fun invoke(banner: LearningBannerModel): Boolean {
        return banner.enabled
    }
}
