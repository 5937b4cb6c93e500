/*
 * Declares the black list that LearningBannerInteractorImpl reads in getBanners and adds campaign
 * codes to in updateBanner.
 */
package app.banners

import io.reactivex.Completable
import io.reactivex.Single

/** The campaign codes of the banners that the user has already acted on, which are not shown again. */
interface BlackListBannerInteractor {
    fun getBlackList(): Single<List<String>>

    fun addToBlackList(campaignCode: String): Completable

    /** Forgets every black-listed banner (on logout). */
    fun getAction(): Completable
}
