/*
 * Predicate that keeps a banner when its userClasses list contains the given class's uuid, or when
 * that list is null or empty, so such banners pass for every class.
 */
package app.banners

import ru.ixviza.androidapp.model.domain.banner.LearningBannerModel
import ru.ixviza.androidapp.model.domain.learning.UserClass

class UserClassBannerFilter(
        val userClass: UserClass,
) : (LearningBannerModel) -> Boolean {
    override fun invoke(banner: LearningBannerModel): Boolean {
        return banner.userClasses?.contains(userClass.uuid) == true || banner.userClasses.isNullOrEmpty()
    }
}
