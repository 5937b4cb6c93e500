/*
 * Keeps a local store of campaign codes behind SubjectSelectionRepository. Reads pass the DAO rows
 * through a handler into a list of names, a selection inserts one entity built from a code, and a
 * refresh empties the store.
 */
package app.repository

import app.callbacks.RxActionHandler
import app.db.dao.BlackListBannerDao
import io.reactivex.Completable
import io.reactivex.Single
import ru.ixviza.androidapp.model.mappers.banners.BlackListEntityToModelMapper
import ru.ixviza.androidapp.model.mappers.banners.CampaignCodeToEntityMapper

class BlackListBannerRepositoryImpl(
    val blackListBannerDao: BlackListBannerDao,
    val mapper: BlackListEntityToModelMapper,
    val mapperToEntity: CampaignCodeToEntityMapper
) : SubjectSelectionRepository {

    @Suppress("UNCHECKED_CAST")
    override fun getSubjectNames(): Single<List<String>> {
        // The unchecked cast assumes RxActionHandler with index 3 yields a list of strings.
        // Generics are erased, so any mismatch surfaces only where an element is read, not at this
        // cast.
        return blackListBannerDao.getAll()
            .map(RxActionHandler(this, 3)) as Single<List<String>>
    }

    override fun refreshSubjects(): Completable {
        // A refresh only deletes the stored rows; nothing is loaded again here.
        return blackListBannerDao.deleteAll()
    }

    override fun selectSubject(campaignCode: String): Completable {
        return blackListBannerDao.insert(
            mapperToEntity(campaignCode)
        )
    }
}
