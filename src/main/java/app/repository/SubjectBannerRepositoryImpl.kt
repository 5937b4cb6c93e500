/*
 * Returns one subject's banner from the rows in SubjectBannerDao. The rows pass through
 * BannersTransformer, are matched against the subject, and the first banner is taken. Per its
 * comment, the public needToRefresh flag is cleared by BannersTransformer, which ties its state to
 * this repository.
 */
package app.repository

import app.banners.SubjectBannerConfigInteractor
import app.callbacks.ChainedRxHandler
import app.callbacks.DelegatingCallback
import app.db.dao.SubjectBannerDao
import app.deeplink2.SubjectsMapper
import app.gift2.GiftConfigInteractor
import app.gift2.GiftEngine
import app.userclass.UserClassFromCacheInteractor
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject
import ru.ixviza.androidapp.model.domain.banner.SubjectBanner
import ru.ixviza.androidapp.model.mappers.banners.SubjectBannerMapper
import ru.ixviza.androidapp.model.mappers.subject.SubjectBannerEntityToModelMapper

class SubjectBannerRepositoryImpl @Inject constructor(
    var userClassFromCacheInteractor: UserClassFromCacheInteractor,
    var subjectBannerConfigInteractor: SubjectBannerConfigInteractor,
    var subjectBannersDao: SubjectBannerDao,
    var bannerMapper: SubjectBannerMapper,
    val subjectBannerEntityMapper: SubjectBannerEntityToModelMapper,
    val giftConfigInteractor: GiftConfigInteractor,
    val giftEngine: GiftEngine,
) : BannerRepository {

    /**
     * Starts as true; BannersTransformer clears it once it has built or refreshed the banners.
     */
    var needToRefresh = true

    @Suppress("UNCHECKED_CAST")
    override fun getSubjectBanner(subjectUUID: String): Single<SubjectBanner> {
        // The steps run in this order: load all rows, let BannersTransformer with index 0 return a
        // new Single, apply ChainedRxHandler with subjectUUID, pick the first banner, then apply
        // DelegatingCallback with index 5. The casts bridge the untyped Function signatures.
        return (subjectBannersDao.getAll()
            .flatMap(BannersTransformer(this, 0) as Function<Any, Single<Any>>)
            .map(ChainedRxHandler(this, subjectUUID, 2)) as Single<Any>)
            .map(SubjectsMapper.FIRST_BANNER_MAPPER)
            .map(DelegatingCallback(this, 5)) as Single<SubjectBanner>
    }

    override fun refreshBanners(): Completable {
        // Clearing the table means the next getSubjectBanner starts from an empty DAO result.
        // needToRefresh is not reset here.
        return subjectBannersDao.deleteAll()
    }
}
