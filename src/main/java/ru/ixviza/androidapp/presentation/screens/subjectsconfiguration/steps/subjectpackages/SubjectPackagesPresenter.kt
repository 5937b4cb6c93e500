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

    private var subjectPackages: List<SelectSubjectPackageModel> = listOf()

    /**
     * The saved configuration is restored only on the first load; later period changes fall back
     * to the default package.
     */
    private var defaultApplied = false

    var selectedPeriod: SelectPeriodModel? = null

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    @Inject
    lateinit var buyScreenSubjectParamsConfigInteractor: BuyScreenConfigSource

    fun setPaywallPackages(
        packagePeriods: List<SelectPeriodModel>,
        paywallPackages: List<SelectSubjectPackageModel>
    ) {
        // Packages are kept even without a period, so a later period change can filter them.
        subjectPackages = paywallPackages

        val period = selectedPeriod ?: return

        // Обновляем список пакетов для выбранного периода
        loadPackagesForPeriod(period)
    }

    fun loadPackagesForPeriod(period: SelectPeriodModel) {
        // Example: for a period with id 2, packages with periodId 2 and orders 3 and 1 are shown
        // in the order 1, 3. Packages of other periods are dropped.
        val packages = subjectPackages.filter { x -> x.periodId == period.id }.sortedBy { x -> x.order }
        viewState.setSubjectPackages(packages)

        // The flag is set even when the saved configuration has no package; in that case nothing
        // is selected on this first load.
        if (configurationCacheInteractor.hasConfiguration() && !defaultApplied) {
            defaultApplied = true
            val subjectPackage = configurationCacheInteractor.getConfiguration()?.subjectPackage
            if (subjectPackage != null) {
                viewState.restoreSubjectPackageSelection(subjectPackage, true)
            }
        } else {
            // Без сохранённой конфигурации или после её восстановления выбираем пакет по умолчанию
            packages.firstOrNull { x -> x.isDefault }?.let { defaultPackage ->
                viewState.restoreSubjectPackageSelection(defaultPackage, false)
            }
        }
    }
}
