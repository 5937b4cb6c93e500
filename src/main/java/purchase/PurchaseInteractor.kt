/*
 * Wraps the SDK's callback purchase in a Single of whether the payment was received. A user
 * cancel, matched by its exact error message, counts as no payment, and any other SDK error fails
 * the Single. For a received payment and a known user id, the server's purchase statuses are
 * fetched and stored under that id before true is emitted.
 */
package purchase

import android.app.Activity
import app.common.OptionalDescribed
import app.error.HostException
import app.logging.AppLog
import app.repository.PurchaseRepository
import com.selnodex.Selnodex
import com.selnodex.models.ProductModel
import io.reactivex.Single
import ru.ixviza.androidapp.model.domain.payment.PaymentState

/**
 * Buys a product of the subjects payment screen through the billing SDK. When the payment is
 * received, the user's purchase statuses are fetched again from the server and stored for the
 * user, so the app sees the new purchase.
 */
class PurchaseInteractor(
    internal val purchaseRepository: PurchaseRepository,
    internal val userUuidInteractor: OptionalDescribed,
) {

    /** True when the payment was received; false when it was not (or the user cancelled). */
    fun purchaseProduct(activity: Activity, product: ProductModel): Single<Boolean> =
        Single.create<Boolean> { emitter ->
            Selnodex.makePurchase(activity, product, null, null) { _, _, validation, _, error ->
                if (error != null && error.message != "Purchase: USER_CANCELED") {
                    // tryOnError does not throw if the subscriber is already gone.
                    emitter.tryOnError(HostException(error.message))
                } else {
                    // Either field matching the received code counts; a null validation makes both
                    // comparisons false, so the result is false.
                    emitter.onSuccess(
                        validation?.paymentState == PaymentState.PAYMENT_RECEIVED.code ||
                            validation?.consumptionState == PaymentState.PAYMENT_RECEIVED.code
                    )
                }
            }
        }.flatMap { purchased ->
            val userUuid = userUuidInteractor.description
            if (!purchased || userUuid.isNullOrEmpty()) {
                Single.just(purchased)
            } else {
                AppLog.info("Purchase received, storing the purchase statuses of the user")
                // A failure while fetching or storing fails the returned Single even though the
                // payment went through.
                purchaseRepository.getPurchaseStatuses()
                    .flatMapCompletable { statuses -> purchaseRepository.updatePurchaseStatuses(userUuid, statuses) }
                    .toSingleDefault(purchased)
            }
        }
}
