/*
 * Shows the subject packages of one period as a selectable list, and sends clicks through the
 * adapter's click handler. Data arrives on two paths. onViewCreated zips the paywalls, the
 * buy-screen class params, the user class and the subscription levels into
 * presenter.setPaywallPackages. onConfigurationLoaded, on a PERIOD update, sets the presenter's
 * period and reloads the list. The presenter then calls setSubjectPackages and
 * restoreSubjectPackageSelection, which use the adapter, so they rely on onViewCreated having run
 * first.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectpackages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ScreenNameProvider
import app.learning.ui.PurchaseErrorLogger
import app.payment.SubjectPackageAdapter
import app.payment.SubjectPackageClickHandler
import app.payment.SubjectPackageView
import app.payment.subjects.SubjectSelectionListener
import app.payment.subjects.SubjectsConfigurationListener
import app.util2.asyncSingle
import moxy.presenter.InjectPresenter
import io.reactivex.Single
import io.reactivex.functions.Function4
import com.selnodex.models.PaywallModel
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectParamsConfig
import binding.PaymentConfigurationPageBinding as FragmentPaymentConfigurationPageBinding
import ui.base.BaseBindingFragment
import ui.payment.PaymentConfigurationUpdateType
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectPackageModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectsConfigurationModel
import holder.AppComponentHolder

/**
 * Фрагмент страницы выбора пакета предметов
 */
class SubjectPackagesFragment : BaseBindingFragment<FragmentPaymentConfigurationPageBinding>(),
    SubjectPackageView, SubjectsConfigurationListener, ScreenNameProvider {

    companion object {

        /**
         * Screen name that getFirebaseScreenName reports for analytics.
         */
        private const val CUSTOM_SCREEN_NAME_SUBJECT = "number_of_subjects"

        /**
         * Sets the listener on the new instance right after construction, before the fragment is
         * attached anywhere.
         */
        fun newInstance(subjectsPaymentConfigurationSelectionCallback: SubjectSelectionListener): SubjectPackagesFragment =
            SubjectPackagesFragment().apply { subjectSelectionListener = subjectsPaymentConfigurationSelectionCallback }
    }

    @InjectPresenter
    lateinit var presenter: SubjectPackagesPresenter

    /**
     * In the shown code only newInstance assigns it, so a fragment created any other way keeps
     * null here.
     */
    var subjectSelectionListener: SubjectSelectionListener? = null

    /**
     * Created in onViewCreated, so any use of it before the view exists throws for an
     * uninitialized lateinit.
     */
    lateinit var subjectPackagesAdapter: SubjectPackageAdapter

    init {
        // Injection runs in the constructor, before any lifecycle callback can read injected
        // members.
        AppComponentHolder.appComponent.inject(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentConfigurationPageBinding
        get() = FragmentPaymentConfigurationPageBinding::inflate

    override fun setTitle(title: String) {
        binding.stepNameTextView.text = title
    }

    override fun onConfigurationLoaded(
        subjectsPaymentConfigurationUpdateInitializer: PaymentConfigurationUpdateType,
        subjectsConfiguration: SubjectsConfigurationModel
    ) {
        // A configuration without a period leaves the list untouched, whatever the update type.
        val period = subjectsConfiguration.period ?: return

        // Список пакетов пересчитывается только при смене периода
        if (subjectsPaymentConfigurationUpdateInitializer == PaymentConfigurationUpdateType.PERIOD) {
            // The period is stored before loading because setPaywallPackages only shows packages
            // once a period is set. Whichever of the two paths finishes last shows the list.
            presenter.selectedPeriod = period
            presenter.loadPackagesForPeriod(period)
        }
    }

    override fun setSubjectPackages(subjectPackages: List<SelectSubjectPackageModel>) {
        // Clearing comes before replacing the items, so a selected index from the old list never
        // points into the new one.
        subjectPackagesAdapter.clearSelection()
        subjectPackagesAdapter.setItems(subjectPackages)
    }

    override fun restoreSubjectPackageSelection(subjectPackage: SelectSubjectPackageModel, isSilent: Boolean) {
        // The lookup depends on equals between the given model and the adapter's items. A package
        // from another period, or one absent from the paywall data, gives -1.
        val id = subjectPackagesAdapter.items.indexOf(subjectPackage)
        if (id < 0) return

        // A silent restore, such as a saved configuration coming back, selects the row without
        // notifying the listener. A default pick passes false and does notify.
        subjectPackagesAdapter.setSelected(id, updateListener = !isSilent)
    }

    override fun showPromoBlock(promoText: String) {
        binding.promoBlockCardView.visibility = View.VISIBLE
        // Promo text is parsed as HTML in compact mode, so markup in it is rendered and not shown
        // raw.
        binding.promoTextView.text = HtmlCompat.fromHtml(promoText, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    override fun showContentLoadingView(isVisible: Boolean) {
        binding.contentLoadingView.root.isVisible = isVisible
    }

    /**
     * In the zip, the class params are the entry whose classId equals the user's class uuid, or
     * else the first entry with isDefault == true. When neither exists, first throws, and that
     * error reaches the logger like any other failure.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click handler gets this fragment, so row selections come back through the fragment's
        // listener interfaces.
        subjectPackagesAdapter = SubjectPackageAdapter().apply {
            onModelSelected = SubjectPackageClickHandler(this@SubjectPackagesFragment)
        }
        binding.itemsRecyclerView.adapter = subjectPackagesAdapter
        // The adapter is attached before the subscription starts, so a quick result finds it
        // ready.
        binding.itemsRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Zip emits only after all four sources succeed. The paywalls and the class params are used. Any
        // failure goes to the error logger, and no packages are set. Subscription is tied to the
        // presenter's lifetime, and each new view starts another forced paywall fetch.
        presenter.disposeOnDestroy(
            Single.zip(
                presenter.paywallsInteractor.fetchPaywalls(true),
                presenter.buyScreenSubjectParamsConfigInteractor.getConfig(),
                presenter.userClassCache.get(null),
                presenter.subscriptionSubjectsInteractor.observeSubscriptionLevels(),
                Function4 { paywallsInfo: List<PaywallModel>, config: BuyScreenSubjectParamsConfig, userClass: UserClass, _: UserSubscriptionLevelsModel ->
                    presenter.getPaywallPackages(
                        paywallsInfo,
                        config.paywalls.find { it.classId == userClass.uuid } ?: config.paywalls.first { it.isDefault == true }
                    )
                }
            ).asyncSingle()
                .subscribe(
                    { (packagePeriods, paywallPackages) ->
                        presenter.setPaywallPackages(packagePeriods, paywallPackages)
                    },
                    PurchaseErrorLogger.subjectPackagesError
                )
        )
    }

    /**
     * Always returns the same constant name for this step, whatever its state.
     */
    override fun getFirebaseScreenName(): String? {
        return CUSTOM_SCREEN_NAME_SUBJECT
    }
}
