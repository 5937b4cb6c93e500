package app.repository

import app.callbacks.RxActionHandler
import app.db.dao.BlackListBannerDao
import da.a_2
import da.v_2
import ru.ixviza.androidapp.model.mappers.banners.BlackListEntityToModelMapper
import ru.ixviza.androidapp.model.mappers.banners.CampaignCodeToEntityMapper

class BlackListBannerRepositoryImpl(
    val blackListBannerDao: BlackListBannerDao,
    val mapperToBlackListBanner: BlackListEntityToModelMapper,
    val mapperToEntity: CampaignCodeToEntityMapper
) : SubjectSelectionRepository {

    /**
     * Names come only from banners stored through the DAO; the handler gets this repository and
     * selector 3.
     */
    override fun getSubjectNames(): v_2<List<String>> {
        return blackListBannerDao.getBanners()
            .n(RxActionHandler(this, 3))
    }

    /**
     * Refreshing only clears stored banners; nothing is fetched again here.
     */
    override fun refreshSubjects(): a_2 {
        return blackListBannerDao.deleteAll()
    }

    /**
     * The mapper turns the campaign code into an entity before insertion.
     */
    override fun selectSubject(campaignCode: String): a_2 {
        return blackListBannerDao.insert(
            mapperToEntity(campaignCode)
        )
    }
}
