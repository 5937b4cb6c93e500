/*
 * Turns the paywall products and the class buy-screen params into subject packages per period, and
 * tells the view which packages to show and select. The fragment's zip calls getPaywallPackages
 * and passes its result to setPaywallPackages, which stores every package. loadPackagesForPeriod
 * then filters those by the selected period. A saved configuration's package is restored silently
 * once, controlled by defaultApplied. Each later load selects the period's default package and
 * notifies the listener.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectpackages

import app.selnodex.PaywallSource
import app.cache.UserClassStore
import app.payment.SubjectPackageView
import app.payment.config.BuyScreenConfigSource
import app.pricing.SubjectsConfigurationStore
import app.pricing.SubscriptionLevelsSource
import app.pricing.SubscriptionPriceFormatter
import javax.inject.Inject
import ru.ixviza.androidapp.model.domain.payment.SelectPeriodModel
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectPackageModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectsConfigurationModel
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import holder.AppComponentHolder
import com.selnodex.models.PaywallModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectClassParam

/**
 * Презентер страницы выбора пакета предметов
 */
class SubjectPackagesPresenter : BaseMvpPresenter<SubjectPackageView>() {

    @Inject
    lateinit var paywallsInteractor: PaywallSource

    @Inject
    lateinit var subscriptionSubjectsInteractor: SubscriptionLevelsSource

    @Inject
    lateinit var configurationCacheInteractor: SubjectsConfigurationStore

    @Inject
    lateinit var paymentPriceInteractor: SubscriptionPriceFormatter

    @Inject
    lateinit var userClassCache: UserClassStore

    /**
     * Packages of every period together; empty until setPaywallPackages runs.
     */
    internal var subjectPackages: List<SelectSubjectPackageModel> = listOf()

    /**
     * Set on the first load that finds a saved configuration, even when that configuration has no
     * package, so the saved choice is applied only once.
     */
    private var defaultApplied = false

    /**
     * Null until the fragment reports a PERIOD update, and while null, incoming packages are
     * stored but not shown.
     */
    var selectedPeriod: SelectPeriodModel? = null

    init {
        // Runs in the constructor, so all @Inject fields are filled before the fragment's zip
        // reads the interactors.
        AppComponentHolder.appComponent.inject(this)
    }

    @Inject
    lateinit var buyScreenSubjectParamsConfigInteractor: BuyScreenConfigSource

    fun setPaywallPackages(
        packagePeriods: List<SelectPeriodModel>,
        paywallPackages: List<SelectSubjectPackageModel>
    ) {
        subjectPackages = paywallPackages

        // With no period yet, the stored list waits for onConfigurationLoaded to trigger
        // loadPackagesForPeriod.
        val period = selectedPeriod ?: return

        // Обновляем список пакетов для выбранного периода
        loadPackagesForPeriod(period)
    }

    fun loadPackagesForPeriod(period: SelectPeriodModel) {
        // Example: packages of period A with orders 2 and 1, plus one package of period B. Loading
        // A gives only A's two packages, ordered 1 then 2.
        val packages = subjectPackages.filter { x -> x.periodId == period.id }.sortedBy { x -> x.order }
        viewState.setSubjectPackages(packages)

        // First load with a saved configuration restores it. A later load, such as after a period
        // change, falls into the default branch instead.
        if (configurationCacheInteractor.hasConfiguration() && !defaultApplied) {
            defaultApplied = true
            val subjectPackage = configurationCacheInteractor.getConfiguration()?.subjectPackage
            if (subjectPackage != null) {
                // Passed as silent. If the saved package is not in the current list, the
                // fragment's index lookup just skips it.
                viewState.restoreSubjectPackageSelection(subjectPackage, true)
            }
        } else {
            // Без сохранённой конфигурации или после её восстановления выбираем пакет по умолчанию
            packages.firstOrNull { x -> x.isDefault }?.let { defaultPackage ->
                viewState.restoreSubjectPackageSelection(defaultPackage, false)
            }
        }
    }

    /**
     * The periods of the class params and, for each period, the packages that its paywall items
     * sell, priced by the paywall's product of that item. With no such product (the billing SDK
     * offers none) the prices stay empty.
     */
    fun getPaywallPackages(
        paywalls: List<PaywallModel>,
        configuration: BuyScreenSubjectClassParam,
    ): Pair<List<SelectPeriodModel>, List<SelectSubjectPackageModel>> {
        // The paywall is matched by developerId equal to the class params' paywallId. With no
        // match, the product list is empty.
        val products = paywalls.find { it.developerId == configuration.paywallId }?.products.orEmpty()
        // Periods keep the config's order, with no filtering or sorting here.
        val periods = configuration.periods.map {
            SelectPeriodModel(it.id, it.name, it.order, it.productPromo, it.monthCount, it.isDefault)
        }
        // Order is by config period first, then by subjectPackages. A period and package pair with
        // no matching item is dropped. Example: 2 periods × 3 packages with 5 items gives 5
        // models. With duplicate items, find takes the first.
        val packages = configuration.periods.flatMap { period ->
            configuration.subjectPackages.mapNotNull { subjectPackage ->
                configuration.items.find { it.periodId == period.id && it.subjectPackage == subjectPackage.id }?.let { item ->
                    val product = products.find { it.vendorProductId != null && it.vendorProductId == item.googlePlaySubscriptionId }
                    // The formatter returns empty strings for missing intro labels, and those
                    // become null. isIntroOfferEnabled is true only when the product has an
                    // introductory discount price.
                    SelectSubjectPackageModel(
                        id = subjectPackage.id,
                        name = subjectPackage.name,
                        order = subjectPackage.order,
                        productPromo = subjectPackage.productPromo,
                        periodId = period.id,
                        subjectCount = subjectPackage.subjectCount,
                        isDefault = subjectPackage.isDefault,
                        price = product?.let { paymentPriceInteractor.formatPrice(it) }.orEmpty(),
                        pricePerMonth = product?.let { paymentPriceInteractor.formatMonthlyPrice(it) }.orEmpty(),
                        introductoryPrice = paymentPriceInteractor.getIntroPriceLabel(product).ifEmpty { null },
                        introductoryDiscount = paymentPriceInteractor.getDiscountLabel(product).ifEmpty { null },
                        isIntroOfferEnabled = product?.introductoryDiscount?.price != null,
                    )
                }
            }
        }
        // The first list holds periods and the second holds packages, matching the fragment's
        // destructuring.
        return periods to packages
    }
}
