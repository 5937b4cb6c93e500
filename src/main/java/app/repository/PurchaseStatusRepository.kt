/*
 * Purchase status repository that reads statuses from ProfileApi or from the local table for one
 * user, and writes a user's statuses into that table.
 */
package app.repository

import app.db.dao.PurchaseStatusDao
import io.reactivex.Completable
import io.reactivex.Single
import api.ProfileApi
import ru.ixviza.androidapp.model.db.profile.PurchaseStatusEntity
import ru.ixviza.androidapp.model.domain.profile.PurchaseStatus

class PurchaseStatusRepository(
    private val profileApi: ProfileApi,
    private val purchaseStatusDao: PurchaseStatusDao
) : PurchaseRepository {

    override fun getPurchaseStatuses(): Single<List<PurchaseStatus>> {
        return profileApi.getPurchaseStatuses()
    }

    /**
     * Reads only stored rows; nothing here fetches from the server first.
     */
    override fun getPurchaseStatusesFor(userUUID: String): Single<List<PurchaseStatus>> {
        return purchaseStatusDao.getByUserUuid(userUUID)
            .map { it.mapToModel() }
    }

    override fun updatePurchaseStatuses(
        userUUID: String,
        statuses: List<PurchaseStatus>
    ): Completable {
        // fromCallable defers the conversion by PurchaseStatusCallable until subscription, and the
        // DAO insert runs only after it returns. An exception in the conversion reaches the
        // subscriber as an error.
        return Single.fromCallable(PurchaseStatusCallable(statuses, this, userUUID))
            .flatMapCompletable(purchaseStatusDao::insert)
    }
}

/** The stored rows of one user back as the statuses the server gave. */
private fun List<PurchaseStatusEntity>.mapToModel(): List<PurchaseStatus> =
    map { PurchaseStatus(purchaseSource = it.purchaseSource, revenue = it.revenue, date = it.date) }
