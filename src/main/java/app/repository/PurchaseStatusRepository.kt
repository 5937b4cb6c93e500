package app.repository

import app.db.dao.PurchaseStatusDao
import reactive.Completable
import reactive.Single
import api.ProfileApi
import ru.ixviza.androidapp.model.domain.profile.PurchaseStatus

class PurchaseStatusRepository(
    private val profileApi: ProfileApi,
    private val purchaseStatusDao: PurchaseStatusDao
) : PurchaseRepository {

    /**
     * Reads from the API; the local table is read only by getPurchaseStatusesFor.
     */
    override fun observePurchaseStatuses(): Single<List<PurchaseStatus>> {
        return profileApi.getPurchaseStatuses()
    }

    override fun getPurchaseStatusesFor(userUUID: String): Single<List<PurchaseStatus>> {
        return purchaseStatusDao.getByUserUuid(userUUID)
            .map { it.mapToModel() }
    }

    override fun updatePurchaseStatuses(
        userUUID: String,
        statuses: List<PurchaseStatus>
    ): Completable {
        // Mapping runs on subscription, tagging each status with userUUID before it is stored.
        return Single.fromCallable {
            statuses.mapToListWithUserId(userUUID)
        }.flatMapCompletable(purchaseStatusDao::insertPurchaseStatuses)
    }
}
