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
import ru.ixviza.androidapp.model.domain.payment.SelectPeriodModel
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectClassParam
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectParamsConfig
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectPackageIdType
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectPromoBlockType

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
                        getSinglePeriodPriceModels(
                            currencySubscriptionLevel = levels,
                            configuration = configuration
                        )
                    )

                    // The promo block is shown only when promoText is present; otherwise it is
                    // left as it was.
                    configuration.promoBlocks.find { it.enabled && it.type == SubjectPromoBlockType.PERIOD }?.text?.let { promoText ->
                        viewState.showPromoBlock(promoText)
                    }
                },
                { it.printStackTrace() }
            )
        )
    }

    /**
     * One model per period of the class params, in their order, priced by the paywall's product for
     * one subject in that period: price is the product's price, oldPrice the one-month price over
     * the same months. With no such product (the billing SDK offers none) the prices stay empty.
     */
    private fun getSinglePeriodPriceModels(
        currencySubscriptionLevel: List<PaywallModel>,
        configuration: BuyScreenSubjectClassParam,
    ): List<SelectPeriodModel> {
        val products = currencySubscriptionLevel.find { it.developerId == configuration.paywallId }?.products.orEmpty()
        val monthlyPrice = paymentPriceInteractor.findMonthlyPrice(products)
        return configuration.periods.sortedBy { it.order }.map { period ->
            val item = configuration.items.find {
                it.periodId == period.id && it.subjectPackage == SubjectPackageIdType.ONE_SUBJECT
            }
            val product = products.find { it.vendorProductId != null && it.vendorProductId == item?.googlePlaySubscriptionId }
            SelectPeriodModel(
                id = period.id,
                name = period.name,
                order = period.order,
                productPromo = period.productPromo,
                monthCount = period.monthCount,
                isDefault = period.isDefault,
                oldPrice = product?.let { paymentPriceInteractor.formatPeriodPrice(monthlyPrice, it) }.orEmpty(),
                price = product?.let { "${it.price.toInt()} ${it.currencySymbol ?: ""}" }.orEmpty(),
                introductoryPrice = paymentPriceInteractor.getIntroPriceLabel(product).ifEmpty { null },
                introductoryDiscount = paymentPriceInteractor.getDiscountLabel(product).ifEmpty { null },
                isIntroOfferEnabled = product?.introductoryDiscount?.price != null,
            )
        }
    }
}
