/*
 * Loads what the period step needs and turns it into priced period items for PeriodsView.
 * getPaywalls runs four sources through Single.zip and picks the buy screen params for the user's
 * class. It formats single-period prices from the paywall list and those params. It then shows the
 * prices and the text of the first enabled period promo block. Dependencies are injected in init,
 * before getPaywalls can use them.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.periods

import app.payment.config.BuyScreenConfigSource
import holder.AppComponentHolder
import io.reactivex.Single
import javax.inject.Inject
import app.selnodex.PaywallSource
import app.payment.period.PeriodsView
import app.pricing.SubjectsConfigurationStore
import app.pricing.SubscriptionLevelsSource
import app.pricing.SubscriptionPriceFormatter
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import app.util2.asyncSingle
import app.cache.UserClassStore
import com.selnodex.models.PaywallModel
import io.reactivex.functions.Function4
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectParamsConfig
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectPromoBlockType

class PeriodsPresenter : BaseMvpPresenter<PeriodsView>() {
    @Inject
    lateinit var buyScreenSubjectParamsConfigInteractor: BuyScreenConfigSource

    @Inject
    lateinit var paywallsInteractor: PaywallSource

    @Inject
    lateinit var userClassCache: UserClassStore

    /**
     * Builds the SelectPeriodModel list handed to setPeriods from the paywall list and the chosen
     * class params.
     */
    @Inject
    lateinit var paymentPriceInteractor: SubscriptionPriceFormatter

    @Inject
    lateinit var subscriptionSubjectsInteractor: SubscriptionLevelsSource

    @Inject
    lateinit var paymentInteractor: SubjectsConfigurationStore

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    /**
     * All four sources must succeed before anything is shown. On any failure the error is printed
     * and shown. The subscription is disposed when the presenter is destroyed.
     */
    fun getPaywalls() {
        // Single.zip emits only after all four sources have emitted. When no params match the
        // class and none is marked default, first throws inside the zipper and the error callback
        // receives that exception.
        disposeOnDestroy(
            Single.zip(
                paywallsInteractor.fetchPaywalls(true),
                buyScreenSubjectParamsConfigInteractor.getConfig(),
                userClassCache.get(null),
                subscriptionSubjectsInteractor.observeSubscriptionLevels(),
                Function4 { levels: List<PaywallModel>, config: BuyScreenSubjectParamsConfig, classLevel: UserClass, subscriptionLevels: UserSubscriptionLevelsModel ->
                    // The params of the user's class, or the default ones (as the configuration screen picks them).
                    Triple(levels, config.paywalls.find { it.classId == classLevel.uuid } ?: config.paywalls.first { it.isDefault == true }, subscriptionLevels)
                }
            ).asyncSingle()
                .subscribe(
                { (levels, configuration, _) ->
                    viewState.setPeriods(
                        paymentPriceInteractor.getSinglePeriodPriceModels(
                            currencySubscriptionLevel = levels,
                            configuration = configuration
                        )
                    )

                    // Only the first enabled block of type PERIOD counts, and only if its text is
                    // non-null; for example, a disabled PERIOD block followed by an enabled one
                    // shows the second block's text.
                    configuration.promoBlocks.find { it.enabled && it.type == SubjectPromoBlockType.PERIOD }?.text?.let { promoText ->
                        viewState.showPromoBlock(promoText)
                    }
                },
                { it.printStackTrace(); handleError(it) }
            )
        )
    }

}
