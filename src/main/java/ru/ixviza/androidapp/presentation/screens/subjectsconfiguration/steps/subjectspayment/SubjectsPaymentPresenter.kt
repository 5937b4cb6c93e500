package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment

import android.app.Activity
import analytics.AnalyticsTracker
import buyscreen.BuyScreenSubjectParamsConfigInteractor
import holder.AppComponentHolder
import extensions.asyncCompletable
import extensions.asyncMaybe
import extensions.toJson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import app.logging.AppLog
import payment.PaymentPriceInteractor
import payment.SubjectsConfigurationCacheInteractor
import payment.SubscriptionSubjectsInteractor
import paywalls.PaywallsInteractor
import purchase.PaymentStateInteractor
import purchase.PurchaseInteractor
import purchase.SubscriptionInteractor
import purchase.SubscriptionsRepository
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectsConfigurationModel
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import app.mvp.PaymentView
import com.selnodex.models.ProductModel

class SubjectsPaymentPresenter : BaseMvpPresenter<PaymentView>() {

    //<editor-fold desc="DI">

    @Inject
    lateinit var paywallsInteractor: PaywallsInteractor

    @Inject
    lateinit var buyScreenSubjectParamsConfigInteractor: BuyScreenSubjectParamsConfigInteractor

    @Inject
    lateinit var paymentPriceInteractor: PaymentPriceInteractor

    @Inject
    lateinit var purchaseInteractor: PurchaseInteractor

    @Inject
    lateinit var subscriptionSubjectsInteractor: SubscriptionSubjectsInteractor

    @Inject
    lateinit var subjectsConfigurationCacheInteractor: SubjectsConfigurationCacheInteractor

    @Inject
    lateinit var paymentStateInteractor: PaymentStateInteractor

    @Inject
    lateinit var subscriptionInteractor: SubscriptionInteractor

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var subscriptionsRepository: SubscriptionsRepository

    //</editor-fold>

    var subjectsConfiguration: SubjectsConfigurationModel? = null

    var product: ProductModel? = null

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    fun loadSubjectsPaywall(
        subjectsConfiguration: SubjectsConfigurationModel,
        paywallId: String,
    ) {
        // This is kept here because loadSubscriptionSubjects reads it to build the subject id
        // list.
        this.subjectsConfiguration = subjectsConfiguration
        subjectsConfigurationCacheInteractor.setConfiguration(subjectsConfiguration)
        disposeOnDestroy(
            asyncMaybe(
                Single.zip(
                    paywallsInteractor.getPaywalls(false),
                    buyScreenSubjectParamsConfigInteractor.getConfig(),
                    { paywalls, config -> Pair(paywalls, config) }
                )
            ).subscribe(
                { data ->
                    val paywalls = data.first
                    val config = data.second
                    // Paywall screens need both values. If either is empty, or loading fails, the
                    // screen falls back to the subscription subjects list.
                    if (paywalls.isPresent && config.isPresent) {
                        viewState.showPaywallScreens(paywalls.get(), config.get())
                    } else {
                        viewState.showSubscriptionSubjects(subjectsConfiguration, paywallId)
                    }
                },
                {
                    // error - show subscription subjects screen
                    viewState.showSubscriptionSubjects(subjectsConfiguration, paywallId)
                }
            )
        )
    }

    fun purchaseSubjects(
        activity: Activity,
    ) {
        // The button stays disabled during the subjects reload, so repeated taps cannot start
        // extra purchases.
        viewState.setPayButtonEnabled(false)
        // The purchase starts only after the subjects load completes. If product is still null,
        // nothing is bought.
        loadSubscriptionSubjects {
            product?.let { product ->
                AppLog.d("Selnodex make purchase product: ${product.toJson}")
                disposeOnDestroy(
                    purchaseInteractor
                        .purchaseProduct(activity, product)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { analyticsTracker.onPurchaseProduct() }
                        .doAfterSuccess { analyticsTracker.onPurchaseProductSuccess() }
                        .subscribe(
                            {
                                AppLog.d("Selnodex purchase success")
                                subscriptionsRepository.clearCache()
                            },
                            { purchaseSubjectError(it, activity) }
                        )
                )
            }
        }
    }

    private fun purchaseSubjectError(error: Throwable, activity: Activity) {
        AppLog.d("Selnodex purchase failed: $error ${error.message}")

        // A NoSuchElementException restarts the whole flow: it disables the button, reloads the
        // subjects and tries the purchase again. Any other error is shown to the view.
        if (error is NoSuchElementException) {
            purchaseSubjects(activity)
        } else {
            viewState.setError(error.message)
        }
        // This runs for every failure, including those that trigger a retry, so one tap can log
        // several failures.
        analyticsTracker.onPurchaseProductFailed(error)
    }

    fun loadSubscriptionSubjects(
        action: () -> Unit,
    ) {
        // The list is empty when there is no configuration or when the all-subjects package is
        // selected. Otherwise it holds the code of each chosen subject.
        val selectedSubjectsIds = mutableListOf<String>().apply {
            subjectsConfiguration?.let { config ->
                if (!config.isAllSubjectsPackageSelected) {
                    config.subjects.forEach { add(it.code) }
                }
            }
        }
        disposeOnDestroy(
            asyncCompletable(
                subscriptionSubjectsInteractor.getSubscriptionSubjects(selectedSubjectsIds)
            ).doOnComplete {
                // The button is re-enabled only on completion. On error, onErrorProcessor receives
                // the action instead.
                viewState.setPayButtonEnabled(true)
            }
                .subscribe(
                    { action() },
                    { onErrorProcessor(it, action) }
                )
        )
    }
}
