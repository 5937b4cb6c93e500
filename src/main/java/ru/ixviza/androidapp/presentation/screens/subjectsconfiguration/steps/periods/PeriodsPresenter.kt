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

class PeriodsPresenter : BaseMvpPresenter<PeriodsView>() {
    @Inject
    lateinit var buyScreenSubjectParamsConfigInteractor: BuyScreenConfigSource

    @Inject
    lateinit var paywallsInteractor: PaywallSource

    @Inject
    lateinit var userClassCache: UserClassStore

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
     * All four sources must succeed before anything is shown. On any failure the error is only
     * printed and the view is left unchanged. The subscription is disposed when the presenter is
     * destroyed.
     */
    fun getPaywalls() {
        disposeOnDestroy(
            Single.zip(
                paywallsInteractor.fetchPaywalls(true),
                buyScreenSubjectParamsConfigInteractor.getConfig(),
                userClassCache.getOrLoadSelected(),
                subscriptionSubjectsInteractor.observeSubscriptionLevels(),
                { levels, config, classLevel, subscriptionLevels ->
                    Triple(levels, config.supportedClassLevelConfigurations[classLevel], subscriptionLevels)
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

                    // The promo block is shown only when promoText is present; otherwise it is
                    // left as it was.
                    configuration.promoText?.let { promoText ->
                        viewState.showPromoBlock(promoText)
                    }
                },
                { it.printStackTrace() }
            )
        )
    }
}
