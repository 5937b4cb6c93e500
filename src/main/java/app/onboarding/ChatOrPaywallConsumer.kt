/*
 * Handles one emitted value in one of two ways, chosen by the integer type given at construction.
 * With type 0 it stores the onboarding chat remote config on an OnboardingChatFlow, builds
 * messages from a dialog template and finishes a Maybe through its emitter. With any other type it
 * takes a pair of paywall products and buy screen config and finds the product, paywall, item and
 * vendor product that match the paywall id and the selected package and period. It then stores
 * that product on the presenter and pushes images, texts, prices, benefit and button text to its
 * view state. The three constructor values are untyped and cast inside each branch, so they must
 * match the type or a ClassCastException is thrown.
 */
package app.onboarding

import io.reactivex.MaybeEmitter as RxEmitter
import com.selnodex.models.PaywallModel
import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectParamsConfig
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.PeriodIdType
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectPackageIdType
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectsConfigurationModel
import ru.ixviza.androidapp.model.framework.chatkit.config.DialogItemModel
import ru.ixviza.androidapp.model.framework.chatkit.config.OnboardingChatRemoteConfigModel
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment.SubjectsPaymentPresenter

// Type 0 applies the onboarding chat config; any other type fills the subjects paywall screen.
class ChatOrPaywallConsumer(
    private val target: Any,
    private val argument: Any,
    private val captured: Any,
    private val type: Int,
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (type) {
            0 -> {
                val self = target as OnboardingChatFlow
                val template = argument as DialogItemModel
                val callback = captured as RxEmitter<Any>
                val resp = value as OnboardingChatRemoteConfigModel
                // The config is assigned before the two calls below, so any read of it during
                // those calls sees the new value.
                self.onboardingChatRemoteConfig = resp
                self.notifyStepName()
                val messages = self.collectMessages(template)
                // A null result ends the Maybe empty; otherwise the collected messages are its
                // single success value.
                if (messages == null) callback.onComplete()
                else callback.onSuccess(messages)
            }

            else -> {
                val self = target as SubjectsPaymentPresenter
                val config = argument as SubjectsConfigurationModel
                val paywallId = captured as String
                // Both pair parts are cast unchecked; because of erasure the list element type is
                // only checked when elements are used.
                val pair = value as Pair<*, *>
                val products = pair.first as List<PaywallModel>
                val paywallConfig = pair.second as BuyScreenSubjectParamsConfig
                // Each lookup below returns early when nothing matches, which leaves the view
                // unchanged and skips hiding the content loading.
                val product = products.firstOrNull { it.developerId == paywallId } ?: return
                val paywall = paywallConfig.paywalls.firstOrNull { it.paywallId == paywallId }
                    ?: return
                // An item must match both the package id and the period id; a null package or
                // period on the config yields a null id, so it matches only items whose field
                // equals null.
                val subscriptionItem = paywall.items.firstOrNull {
                    config.subjectPackage?.id == it.subjectPackage && config.period?.id == it.periodId
                } ?: return
                // A vendor product matches if its id equals either the item's product id or its
                // subscription id.
                val subScription = product.products
                    .firstOrNull {
                        it.vendorProductId == subscriptionItem.googlePlayProductId
                                || it.vendorProductId == subscriptionItem.googlePlaySubscriptionId
                    } ?: return
                self.product = subScription
                self.viewState.setImage(paywall.titleImageName)
                self.viewState.setPeriod(config.period?.name ?: "")
                self.viewState.setSubjectPackage(config.subjectPackage?.name ?: "")
                self.viewState.setSelectedSubjects(config.subjects)
                // When an item has both ids, the subscription legal text wins.
                val legalConditionText = when {
                    subscriptionItem.googlePlaySubscriptionId != null -> {
                        paywallConfig.legalText.googlePlaySubscription
                    }

                    subscriptionItem.googlePlayProductId != null -> {
                        paywallConfig.legalText.googlePlayProduct
                    }

                    else -> ""
                }
                self.viewState.setLegalText(legalConditionText)
                // For the all-subjects package the package name replaces the subject list that was
                // set above.
                if (config.subjectPackage?.id == SubjectPackageIdType.ALL_SUBJECTS) {
                    self.viewState.setAllSubjects(config.subjectPackage?.name ?: "")
                } else {
                    self.viewState.setSelectedSubjects(config.subjects)
                }
                // With an intro offer, the intro price, intro period and regular price are shown;
                // otherwise the discounted price, an optional old price and the monthly price are
                // shown.
                val isIntroPriceApplied = self.paymentPriceInteractor.hasIntroOffer(subScription)
                if (isIntroPriceApplied) {
                    val introPeriod = self.paymentPriceInteractor.getReadableIntroPeriod(subScription)
                    val introPeriodPrice =
                        self.paymentPriceInteractor.getReadableIntroOffer(subScription)

                    val readablePrice =
                        self.paymentPriceInteractor.getReadablePrice(subScription)

                    self.viewState.setPrice(introPeriodPrice)
                    self.viewState.setFirstPeriod(introPeriod)
                    self.viewState.setNextPeriodPrice(readablePrice)
                } else {
                    val monthPrice = self.paymentPriceInteractor.findMonthlyPrice(product.products)
                    val discountedPrice = self.paymentPriceInteractor.getDiscountedPrice(subScription)
                    val discountedPriceText =
                        self.paymentPriceInteractor.formatDiscountedPrice(subScription)
                    // Monthly price multiplied by the number of months in the subscription period
                    val fullPrice = self.paymentPriceInteractor.countFullPrice(monthPrice, subScription)
                    val periodPrice =
                        self.paymentPriceInteractor.countDiscountedPrice(monthPrice, subScription)
                    self.viewState.setPrice(discountedPriceText)
                    // The old price is hidden when its text equals the shown price or shows no
                    // saving, e.g. a full price of 60 against a discounted price of 60.
                    if (
                        discountedPriceText == periodPrice ||
                        fullPrice <= discountedPrice
                    ) {
                        self.viewState.hideOldPrice()
                    } else {
                        self.viewState.setOldPrice(periodPrice)
                    }
                    self.viewState.setPricePerMonth(
                        self.paymentPriceInteractor
                            .formatMonthlyDiscountedPrice(subScription)
                    )
                }
                // The benefit is measured against the one-month item of the same package, so it is
                // skipped when that item or its vendor product is absent.
                val subjectPackage = config.subjectPackage
                if (subjectPackage != null) {
                    val subscriptionItem2 = paywall.items.firstOrNull {
                        it.subjectPackage == subjectPackage.id
                                && it.periodId == PeriodIdType.ONE_MONTH
                    }
                    if (subscriptionItem2 != null) {
                        val subScription2 = product.products
                            .firstOrNull {
                                (subscriptionItem2.googlePlayProductId == it.vendorProductId) ||
                                        (subscriptionItem2.googlePlaySubscriptionId == it.vendorProductId)
                            }

                        if (subScription2 != null) {
                            // A missing intro discount price counts as 0 here.
                            val discount = if (isIntroPriceApplied) {
                                (subScription.introductoryDiscount
                                    ?.price
                                    ?.toFloat()
                                    ?: 0.0f)
                            } else {
                                subScription.price.toFloat()
                            }

                            val basePrice = subScription2.price.toFloat()
                            val basePeriod = self.paymentPriceInteractor.countPeriod(subScription)
                            // Example: discount 30, base price 10, period 6 gives 30 / 60 = 0.5,
                            // so 100 - 50 = 50; toInt truncates, so 33.7 becomes 33.
                            val percent =
                                (100 - ((discount / (basePrice * basePeriod)) * 100)).toInt()

                            // Only a positive percent is sent; a zero base price makes the
                            // quotient infinite or NaN, which converts to a non-positive Int and
                            // is skipped.
                            if (percent > 0) {
                                self.viewState.setBenefit(percent.toString())
                            }
                        }
                    }
                }
                // A null button text becomes empty, and each placeholder is replaced by the period
                // name, the intro or regular price text, and the currency symbol.
                self.viewState.setBuyButtonText(
                    subscriptionItem.buyButtonText
                        .orEmpty()
                        .replace("{period}", config.period?.name ?: "")
                        .replace(
                            "{price}", if (isIntroPriceApplied)
                                self.paymentPriceInteractor.getIntroOfferPrice(subScription) else
                                self.paymentPriceInteractor.getPriceText(subScription)
                        )
                        .replace("{currency}", subScription.currencySymbol ?: "")
                )
                // Loading is hidden only after every lookup above has succeeded.
                self.viewState.hideContentLoading()
            }
        }
    }
}
