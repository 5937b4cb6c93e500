package app.subscription

import android.app.Activity
import app.logging.AppLog
import app.repository.SubscriptionRepository
import app.util2.toJson
import callbacks.MessageListener
import com.selnodex.Selnodex
import com.selnodex.models.ProductModel
import com.selnodex.models.SubscriptionUpdateParamModel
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
     * then emits the activation model. A failure at either step goes to emitter.b.
     */
    override fun activateQrCode(activationCode: String): da.v_2<ActivateQrCodeModel> {
        return ta.a_2<ActivateQrCodeModel> { emitter ->
            subscriptionSubjectsRepository.activateQrCode(activationCode)
                .a(na.e_2<ActivateQrCodeModel>(
                    ja.c_2<ActivateQrCodeModel> { model ->
                        subscriptionSubjectsRepository.subscriptionLevels
                            .a(na.e_2<UserSubscriptionLevelsModel>(
                                CallbackConsumer(this, emitter, model, 0),
                                ja.c_2<Throwable> { error -> emitter.b(error) }
                            ))
                    },
                    ja.c_2<Throwable> { error -> emitter.b(error) }
                ))
        }
    }

    override fun purchase(activity: Activity, product: ProductModel): da.v_2<Boolean> {
        AppLog.debug("Selnodex product model: ${product.toJson()}")
        // With a stored purchase token, the purchase replaces that subscription immediately at
        // full price. Without a token, no update params are passed.
        val subscriptionUpdateParams = userSubscriptionLevelInteractor.purchaseToken?.let { token ->
            SubscriptionUpdateParamModel(token, SubscriptionUpdateParamModel.ProrationMode.IMMEDIATE_AND_CHARGE_FULL_PRICE)
        }
        return ta.a_2<Boolean> { emitter ->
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
     * Period outranks package: period 2 with package 3 gives 23. This order holds only while
     * package weight stays below 10. A null model or weight counts as 0.
     */
    fun calculateLevelWeight(levelsModel: UserSubscriptionLevelModel?) : Int {
        val periodWeight = levelsModel?.period?.weight ?: 0
        val packageWeight = levelsModel?.subjectPackage?.weight ?: 0
        return (periodWeight * 10 + packageWeight)
    }
}
