/*
 * Turns purchase statuses into PurchaseStatusEntity rows stamped with a single user UUID, copying
 * each status's source, revenue and date. It is wrapped as a Callable, so the mapping runs
 * whenever the caller invokes call, and an empty input yields an empty list.
 */
package app.repository

import java.util.concurrent.Callable
import ru.ixviza.androidapp.model.db.profile.PurchaseStatusEntity
import ru.ixviza.androidapp.model.domain.profile.PurchaseStatus

internal class PurchaseStatusCallable(
    private val statuses: List<PurchaseStatus>,
    private val owner: PurchaseStatusRepository,
    private val userUUID : String
) : Callable<List<PurchaseStatusEntity>> {

    override fun call(): List<PurchaseStatusEntity> {
        val result = ArrayList<PurchaseStatusEntity>(statuses.size)
        for (status in statuses) {
            result += PurchaseStatusEntity(
                userUUID = userUUID,
                purchaseSource = status.purchaseSource,
                revenue = status.revenue,
                date = status.date
            )
        }
        return result
    }
}
