/*
 * Declares the learning tab's banner source and a remembered scroll position, which
 * LearningBannerInteractorImpl keeps in memory only and starts at 0.
 */
package app.banners

import io.reactivex.Completable
import io.reactivex.Single
import ru.ixviza.androidapp.model.domain.banner.LearningBannerModel

/**
 * The banners of the learning tab and the position of the one last shown.
 */
interface LearningBannerInteractor {
    fun getBanners(): Single<List<LearningBannerModel>>

    fun lastBannerIndex(): Int

    fun saveLastBannerIndex(index: Int)

    /** Hides the banner from now on, as its button asks. */
    fun updateBanner(bannerId: String): Completable
}
