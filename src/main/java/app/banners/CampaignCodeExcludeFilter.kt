/*
 * Predicate that drops any banner whose link action campaign code appears in campaignCodes; an
 * empty list keeps every banner.
 */
package app.banners

import ru.ixviza.androidapp.model.domain.banner.LearningBannerModel

class CampaignCodeExcludeFilter(
        val campaignCodes: List<String>,
) : (LearningBannerModel) -> Boolean {
    override fun invoke(banner: LearningBannerModel): Boolean {
        return banner.linkAction.campaignCode !in campaignCodes
    }
}
