/*
 * Wraps subscription operations in RxJava Singles. QR activation is followed by a refresh of
 * subscription levels. Purchases go through Selnodex, and PurchaseResultHandler turns the result
 * into a Boolean. On success, both paths save freshly fetched levels through
 * userSubscriptionLevelInteractor before emitting. A separate helper gives a subscription level a
 * numeric weight from its period and package.
 */
package app.subscription

import android.app.Activity
import app.logging.AppLog
import app.repository.SubscriptionRepository
import app.util2.toJson
import callbacks.MessageListener
import com.selnodex.Selnodex
import com.selnodex.models.ProductModel
import com.selnodex.models.SubscriptionUpdateParamModel
import io.reactivex.Single
import ru.ixviza.androidapp.model.domain.payment.ActivateQrCodeModel
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelModel
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel

class SubscriptionInteractor(
    val setSubscriptionExpiresAt: MessageListener,
    val subscriptionSubjectsRepository: SubscriptionRepository,
    val userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor,
    val subscriptionDialogsInteractor: SubscriptionDialogsInteractor
) : SubscriptionContract {

    /**
     * Activation runs first, then levels are fetched. CallbackConsumer kind 0 saves the levels and
     * then emits the activation model. A failure at either step goes to emitter.onError.
     */
    override fun activateQrCode(activationCode: String): Single<ActivateQrCodeModel> {
        // Nothing runs until subscription, and each subscriber starts a new activation.
        return Single.create<ActivateQrCodeModel> { emitter ->
            subscriptionSubjectsRepository.activateQrCode(activationCode)
                .subscribe(
                    { model ->
                        subscriptionSubjectsRepository.subscriptionLevels
                            .subscribe(
                                CallbackConsumer(this, emitter, model, 0),
                                { error -> emitter.onError(error) }
                            )
                    },
                    { error -> emitter.onError(error) }
                )
        }
    }

    override fun purchase(activity: Activity, product: ProductModel): Single<Boolean> {
        AppLog.debug("Selnodex product model: ${product.toJson()}")
        // If there is an active subscription with an original id, the purchase replaces it and
        // charges the full price at once; without one the params stay null.
        val subscriptionUpdateParams = userSubscriptionLevelInteractor.getActiveSubscription()?.originalSubscriptionId?.let { token ->
            SubscriptionUpdateParamModel(token, SubscriptionUpdateParamModel.ProrationMode.IMMEDIATE_AND_CHARGE_FULL_PRICE)
        }
        // The purchase flow starts on subscription, and PurchaseResultHandler alone resolves this
        // emitter.
        return Single.create<Boolean> { emitter ->
            Selnodex.makePurchase(
                activity,
                product,
                subscriptionUpdateParams,
                null,
                PurchaseResultHandler(emitter, this, product)
            )
        }
    }

    /**
     * Period outranks package, as long as package weights stay below 10.
     */
    fun calculateLevelWeight(levelsModel: UserSubscriptionLevelModel?) : Int {
        val periodWeight = levelsModel?.period?.weight ?: 0
        val packageWeight = levelsModel?.subjectPackage?.weight ?: 0
        // Period weight 2 and package weight 3 give 23; a null model or a missing part counts as
        // 0.
        return (periodWeight * 10 + packageWeight)
    }
}
