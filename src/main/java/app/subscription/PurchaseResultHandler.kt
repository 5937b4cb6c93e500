/*
 * Receives the Selnodex.makePurchase result and resolves the Boolean Single created in
 * SubscriptionInteractor.purchase. An error other than a user cancel fails the emitter with
 * HostException. Otherwise the validation states decide the outcome. A confirmed purchase reports
 * subscription_new, refetches and saves subscription levels, then emits true; anything else emits
 * false. Each emission first checks isDisposed, so a callback arriving after disposal signals
 * nothing.
 */
package app.subscription

import app.error.HostException
import app.logging.AppLog
import app.util2.asyncSingle
import app.util2.toJson
import com.selnodex.errors.SelnodexError
import com.selnodex.models.GoogleValidationResult
import com.selnodex.models.ProductModel
import com.selnodex.models.PurchaserInfoModel
import io.reactivex.SingleEmitter
import ru.ixviza.androidapp.model.domain.payment.PaymentState

class PurchaseResultHandler(
    private val emitter: SingleEmitter<Boolean>,
    private val subscriptionInteractor: SubscriptionInteractor,
    private val product: ProductModel
) : (PurchaserInfoModel?, String?, GoogleValidationResult?, ProductModel, SelnodexError?) -> Unit {

    override fun invoke(
        purchaser: PurchaserInfoModel?,
        tran: String?,
        googleValidationResult: GoogleValidationResult?,
        product: ProductModel,
        selnodexError: SelnodexError?
    ) {
        AppLog.debug("Selnodex make purchase: googleValidationResult: ${googleValidationResult?.toJson() ?: "null"}, error: ${selnodexError?.toJson() ?: "null"}")

        // canceled is true both with no error and on a user cancel, and both go on to the
        // validation check; a canceled purchase normally ends in onSuccess(false).
        val canceled = selnodexError == null || selnodexError.message == "Purchase: USER_CANCELED"

        if (!canceled) {
            if (!emitter.isDisposed) {
                // The !! cannot fail here, because a null error makes canceled true.
                emitter.onError(HostException(selnodexError!!.message))
            }
            return
        }

        // Either field equal to the PAYMENT_RECEIVED code counts as a purchase.
        val isPurchased = googleValidationResult?.paymentState == PaymentState.PAYMENT_RECEIVED.code ||
                googleValidationResult?.consumptionState == PaymentState.PAYMENT_RECEIVED.code

        AppLog.debug("Selnodex isPurchased: $isPurchased")

        if (isPurchased) {
            // this.product is the one passed to the constructor, not the callback parameter of the
            // same name.
            AppLog.info("Selnodex got purchase product ${this.product.toJson()}")
            val params = mapOf(
                "price" to this.product.price.toString(),
                "currency" to this.product.currencyCode.toString()
            )
            // Only analytics systems that treat subscription_new as predefined get the event, with
            // price and currency as strings.
            for (analyticsSystem in com.bumptech.glide.h_2.a) {
                if (analyticsSystem.isPredefinedEvent("subscription_new")) {
                    analyticsSystem.reportEvent("subscription_new", params)
                }
            }
            // True is emitted only after the levels are saved, so a failed level fetch turns an
            // accepted purchase into onError.
            subscriptionInteractor.subscriptionSubjectsRepository
                .subscriptionLevels
                .asyncSingle()
                .map { levels ->
                    subscriptionInteractor.userSubscriptionLevelInteractor.saveSubscriptionLevels(levels)
                    true
                }
                .subscribe(
                    { purchased -> if (!emitter.isDisposed) emitter.onSuccess(purchased) },
                    { error -> if (!emitter.isDisposed) emitter.onError(error) }
                )
        } else if (!emitter.isDisposed) {
            emitter.onSuccess(false)
        }
    }
}
