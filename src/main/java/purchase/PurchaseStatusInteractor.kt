/*
 * Fetches the server's purchase statuses, then those stored for the user, and stores only the
 * server ones that are absent locally. After that store completes, it sends each of them as a
 * purchase event.
 */
package purchase

import app.prefs2.AppPreferences
import app.repository.PurchaseRepository
import com.bumptech.glide.h_2
import io.reactivex.Completable
import ru.ixviza.androidapp.model.domain.profile.PurchaseStatus

/**
 * Brings the user's purchases from the server into the local store. A purchase the store does not
 * hold yet is new: it is reported to the analytics systems once, with its source and revenue.
 */
class PurchaseStatusInteractor(
    private val purchaseRepository: PurchaseRepository,
    private val userPreferences: AppPreferences,
) {
    fun execute(): Completable {
        // Read once when execute is called, not on subscription.
        val userUuid = userPreferences.userUuid.value
        return purchaseRepository.getPurchaseStatuses()
            .flatMapCompletable { statuses ->
                purchaseRepository.getPurchaseStatusesFor(userUuid)
                    .flatMapCompletable { stored ->
                        val added = statuses.filter { it !in stored }
                        if (added.isEmpty()) {
                            Completable.complete()
                        } else {
                            // Because reporting is in doOnComplete, a failed store sends no
                            // events.
                            purchaseRepository.updatePurchaseStatuses(userUuid, added)
                                .doOnComplete { added.forEach(::report) }
                        }
                    }
            }
    }

    private fun report(status: PurchaseStatus) {
        val params = mapOf(
            "purchase_source" to status.purchaseSource.toString(),
            "purchase_revenue" to status.revenue.toString(),
            "purchase_date" to status.date,
        )
        // Each element of h_2.a gets the event only if its isPredefinedEvent accepts purchase.
        h_2.a.forEach { system ->
            if (system.isPredefinedEvent("purchase")) system.reportEvent("purchase", params)
        }
    }
}
