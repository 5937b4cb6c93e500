package app.repository

import app.banners.SubjectBannerConfigInteractor
import app.callbacks.ChainedRxHandler
import app.callbacks.DelegatingCallback
import app.db.dao.SubjectBannerDao
import app.deeplink2.SubjectsMapper
import app.gift2.GiftConfigInteractor
import app.gift2.GiftEngine
import app.userclass.UserClassFromCacheInteractor
import da.a_2
import da.v_2
import javax.inject.Inject
import ru.ixviza.androidapp.model.domain.banner.SubjectBanner
import ru.ixviza.androidapp.model.mappers.banners.SubjectBannerMapper
import ru.ixviza.androidapp.model.mappers.subject.SubjectBannerEntityToModelMapper

class SubjectBannerRepositoryImpl @Inject constructor(
    var userClassFromCacheInteractor: UserClassFromCacheInteractor,
    var subjectBannerConfigInteractor: SubjectBannerConfigInteractor,
    var subjectBannersDao: SubjectBannerDao,
    var subjectBannerMapper: SubjectBannerMapper,
    val subjectBannerEntityToModelMapper: SubjectBannerEntityToModelMapper,
    val giftConfigInteractor: GiftConfigInteractor,
    val giftEngine: GiftEngine,
) : BannerRepository {

    /**
     * Starts as true and is not changed anywhere in this class.
     */
    var initialized = true

    /**
     * Four steps run in a fixed order. The subject UUID reaches only the third step,
     * ChainedRxHandler, so the steps before it handle every banner.
     */
    override fun getSubjectBanner(subjectUUID: String): v_2<SubjectBanner> {
        return subjectBannersDao.getBanners()
            .j(BannersTransformer(this, 0))
            .n(ChainedRxHandler(this, subjectUUID, 2))
            .n(SubjectsMapper.SUBSCRIPTION_VISIBLE_MAPPER)
            .n(DelegatingCallback(this, 5))
    }

    /**
     * Only clears stored banners. The interactors and mappers are not used here.
     */
    override fun refreshBanners(): a_2 {
        return subjectBannersDao.deleteAll()
    }
}
