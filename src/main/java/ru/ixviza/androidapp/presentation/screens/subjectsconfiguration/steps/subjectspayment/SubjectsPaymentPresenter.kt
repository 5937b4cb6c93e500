/*
 * Drives the payment step of subject configuration. Loading stores the chosen configuration,
 * fetches paywalls and the buy-screen config together, picks the product that matches the chosen
 * period and package, and fills the view with image, subjects, price, button text and legal text.
 * On payment, the chosen subject codes are sent first, and only when that completes does the
 * purchase start with the product picked during loading. The product field is the state shared
 * between the two, so loadSubjectsPaywall must run before purchaseSubjects; with no product,
 * paying re-enables the button but buys nothing.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment

import android.app.Activity
import app.payment.config.BuyScreenConfigSource
import holder.AppComponentHolder
import app.pricing.SubjectsConfigurationStore
import app.pricing.SubscriptionPriceFormatter
import app.repository.SubscriptionRepository
import app.selnodex.PaywallSource
import app.subscription.SubscriptionInteractor
import app.util2.asyncCompletable
import app.util2.asyncSingle
import app.util2.toJson
import com.bumptech.glide.h_2
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import app.logging.AppLog
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectParamsConfig
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectsConfigurationModel
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import app.mvp.PaymentView
import com.selnodex.models.PaywallModel
import com.selnodex.models.ProductModel

/**
 * Keeps the configuration and product between loading and purchase.
 */
class SubjectsPaymentPresenter : BaseMvpPresenter<PaymentView>() {

    //<editor-fold desc="DI">

    @Inject
    lateinit var paywallsInteractor: PaywallSource

    @Inject
    lateinit var buyScreenSubjectParamsConfigInteractor: BuyScreenConfigSource

    @Inject
    lateinit var paymentPriceInteractor: SubscriptionPriceFormatter

    /** Makes the purchase through the billing SDK (SubscriptionInteractor.purchase). */
    @Inject
    lateinit var purchaseInteractor: SubscriptionInteractor

    /** Sends the chosen subjects (subscribeToSubjects) and refreshes the subscriptions. */
    @Inject
    lateinit var subscriptionSubjectsInteractor: SubscriptionRepository

    @Inject
    lateinit var subjectsConfigurationCacheInteractor: SubjectsConfigurationStore

    /** Records a failed purchase (MAKE_PURCHASE_FAILURE) with the error engine (repository.ActionConsumer). */
    @Inject
    lateinit var errorEngine: app.error2.ErrorTypeCallback

    /** Resets the subscription dialogs after a purchase (dispatch.ResultConsumer 12). */
    @Inject
    lateinit var subscriptionDialogsInteractor: app.subscription.SubscriptionDialogsInteractor

    /** The user's subscription type after a purchase, for the analytics systems (dispatch.ResultConsumer 12). */
    @Inject
    lateinit var userSubscriptionLevelInteractor: app.subscription.UserSubscriptionLevelInteractor

    @Inject
    lateinit var syncStatusInteractor: app.subscription3.SubscriptionManager

    /** Tells the screens that watch the subscription status (the learning screen) that it changed. */
    val subscriptionStatusChangeObservableInteractor: app.subscription.SignalSource
        get() = syncStatusInteractor.subscriptionStatusChangeObservableInteractor

    //</editor-fold>

    var subjectsConfiguration: SubjectsConfigurationModel? = null

    /**
     * Set by showSubscriptionSubjects. It is null when no paywall product matches, and then
     * purchaseSubjects makes no purchase.
     */
    var product: ProductModel? = null

    /**
     * Injection runs on construction, so every lateinit field is set before any method uses it.
     */
    init {
        AppComponentHolder.appComponent.inject(this)
    }

    fun loadSubjectsPaywall(
        subjectsConfiguration: SubjectsConfigurationModel,
        paywallId: String,
    ) {
        this.subjectsConfiguration = subjectsConfiguration
        subjectsConfigurationCacheInteractor.setConfiguration(subjectsConfiguration)
        // Both sources are zipped so the view is filled once with both results. If either fails,
        // the error branch still shows the plan with an empty paywall list and no config, so the
        // screen does not stay in its loading state.
        disposeOnDestroy(
            Single.zip(
                paywallsInteractor.fetchPaywalls(false),
                buyScreenSubjectParamsConfigInteractor.getConfig(),
                BiFunction<List<PaywallModel>, BuyScreenSubjectParamsConfig, Pair<List<PaywallModel>, BuyScreenSubjectParamsConfig>> { paywalls, config -> Pair(paywalls, config) }
            ).asyncSingle().subscribe(
                { data ->
                    val paywalls = data.first
                    val config = data.second
                    // The product is the one the paywall sells for the chosen period and package.
                    // If there is none, or loading fails, the screen shows the chosen plan alone.
                    showSubscriptionSubjects(subjectsConfiguration, paywallId, paywalls, config)
                },
                {
                    // error - show subscription subjects screen
                    showSubscriptionSubjects(subjectsConfiguration, paywallId, emptyList(), null)
                }
            )
        )
    }

    /**
     * Matching runs in two steps. The config's paywall entry with this paywallId gives the item
     * whose periodId and subjectPackage equal the chosen period and package ids. That item's
     * googlePlaySubscriptionId then selects a product of the paywall whose developerId is
     * paywallId. Example: with no config, item is null, so product stays null.
     */
    private fun showSubscriptionSubjects(
        configuration: SubjectsConfigurationModel,
        paywallId: String,
        paywalls: List<PaywallModel>,
        config: BuyScreenSubjectParamsConfig?,
    ) {
        val classParam = config?.paywalls?.find { it.paywallId == paywallId }
        val item = classParam?.items?.find {
            it.periodId == configuration.period?.id && it.subjectPackage == configuration.subjectPackage?.id
        }
        product = paywalls.find { it.developerId == paywallId }?.products
            ?.find { it.vendorProductId != null && it.vendorProductId == item?.googlePlaySubscriptionId }
        classParam?.let { viewState.setImage(it.titleImageName) }
        configuration.period?.let { viewState.setPeriod(it.name) }
        configuration.subjectPackage?.let { viewState.setSubjectPackage(it.name) }
        if (configuration.isAllSubjectsPackageSelected()) {
            viewState.setAllSubjects(configuration.subjectPackage!!.name)
        } else {
            viewState.setSelectedSubjects(configuration.subjects)
        }
        // The local copy lets the null check smart-cast the mutable property.
        val product = product
        if (product != null) {
            viewState.setPrice(paymentPriceInteractor.formatPrice(product))
            viewState.setPricePerMonth(paymentPriceInteractor.formatMonthlyPrice(product))
        } else {
            // Without a product, the package's own price strings are used. If there is no package
            // either, no price is set.
            configuration.subjectPackage?.let {
                viewState.setPrice(it.price)
                viewState.setPricePerMonth(it.pricePerMonth)
            }
        }
        viewState.hideOldPrice()
        // Item text wins over the paywall default. With neither, the button text is empty.
        viewState.setBuyButtonText(item?.buyButtonText ?: classParam?.buyButtonDefaultText.orEmpty())
        config?.let { viewState.setLegalText(it.legalText.googlePlaySubscription) }
        viewState.hideContentLoading()
    }

    fun purchaseSubjects(
        activity: Activity,
    ) {
        // The button stays disabled until the subject codes are sent.
        viewState.setPayButtonEnabled(false)
        loadSubscriptionSubjects {
            product?.let { product ->
                AppLog.debug("Selnodex make purchase product: ${product.toJson()}")
                disposeOnDestroy(
                    purchaseInteractor
                        .purchase(activity, product)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { h_2.a.forEach { it.reportEvent("purchase_product", null) } }
                        .doAfterSuccess { h_2.a.forEach { it.reportEvent("purchase_product_success", null) } }
                        .subscribe(
                            {
                                AppLog.debug("Selnodex purchase success")
                                // After success the subscriptions are refreshed. A refresh error
                                // is only logged.
                                disposeOnDestroy(subscriptionSubjectsInteractor.refreshSubscriptions().asyncCompletable().subscribe({}, { AppLog.error(it) }))
                            },
                            { purchaseSubjectError(it, activity) }
                        )
                )
            }
        }
    }

    /**
     * A NoSuchElementException restarts the whole flow, sending the subjects again and retrying
     * the purchase; each such error starts one more attempt. Other errors go to handleError. The
     * failure event is reported in both cases.
     */
    private fun purchaseSubjectError(error: Throwable, activity: Activity) {
        AppLog.debug("Selnodex purchase failed: $error ${error.message}")

        if (error is NoSuchElementException) {
            purchaseSubjects(activity)
        } else {
            handleError(error)
        }
        h_2.a.forEach { it.reportEvent("purchase_product_failed", mapOf("error" to error.message.orEmpty())) }
    }

    fun loadSubscriptionSubjects(
        action: () -> Unit,
    ) {
        // The list is empty when all subjects are selected or no configuration is stored.
        // Otherwise it holds one code per chosen subject; for example, two subjects give two
        // codes.
        val selectedSubjectsIds = mutableListOf<String>().apply {
            subjectsConfiguration?.let { config ->
                if (!config.isAllSubjectsPackageSelected()) {
                    config.subjects.forEach { add(it.code) }
                }
            }
        }
        disposeOnDestroy(
            subscriptionSubjectsInteractor.subscribeToSubjects(selectedSubjectsIds)
                .asyncCompletable().doOnComplete {
                // The button is re-enabled only on success. On error, action is passed to
                // handleError as its callback.
                viewState.setPayButtonEnabled(true)
            }
                .subscribe(
                    { action() },
                    { handleError(it, { _ -> action() }) }
                )
        )
    }
}
