/*
 * Predicate that keeps a banner only when the given subscription type is among its userStatuses,
 * so an empty list rejects it.
 */
package app.banners

import app.payment.config.SubscriptionType
import ru.ixviza.androidapp.model.domain.banner.LearningBannerModel

class UserStatusBannerFilter(
        val userStatus: SubscriptionType,
) : (LearningBannerModel) -> Boolean {
    override fun invoke(banner: LearningBannerModel): Boolean {
        return userStatus in banner.userStatuses
    }
}
