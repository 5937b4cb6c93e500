/*
 * Shows the period step of the subject payment setup as a list of selectable periods with an
 * optional HTML promo block. The fragment is the PeriodsView of its PeriodsPresenter: it builds
 * the adapter and then asks the presenter for paywalls, and the presenter answers through
 * setPeriods and showPromoBlock. A period chosen in the list is handed to the
 * SubjectSelectionListener given to newInstance. restorePeriodSelection marks again a period that
 * was already chosen.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.periods

import app.analytics.ScreenNameProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseBindingFragment
import holder.AppComponentHolder
import moxy.presenter.InjectPresenter
import ui.payment.PaymentConfigurationUpdateType
import app.payment.period.PeriodsView
import app.payment.period.SubjectPeriodAdapter
import binding.PaymentConfigurationPageBinding as FragmentPaymentConfigurationPageBinding
import ru.ixviza.androidapp.model.domain.payment.SelectPeriodModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectsConfigurationModel
import app.payment.subjects.SubjectSelectionListener
import app.payment.subjects.SubjectsConfigurationListener

class PeriodsFragment :
    BaseBindingFragment<FragmentPaymentConfigurationPageBinding>(),
    PeriodsView,
    ScreenNameProvider,
    SubjectsConfigurationListener {
    companion object {
        /**
         * The listener is set on the instance, not stored in the arguments; while it is null,
         * selections are dropped by the safe call in onPeriodSelected.
         */
        fun newInstance(subjectsPaymentConfigurationSelectionCallback: SubjectSelectionListener): PeriodsFragment =
            PeriodsFragment().apply { periodsListener = subjectsPaymentConfigurationSelectionCallback }
    }

    @InjectPresenter
    lateinit var presenter: PeriodsPresenter

    private lateinit var periodsAdapter: SubjectPeriodAdapter

    var periodsListener: SubjectSelectionListener? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentConfigurationPageBinding
        get() = FragmentPaymentConfigurationPageBinding::inflate

    /**
     * Injection runs in the constructor, before any lifecycle callback.
     */
    init {
        AppComponentHolder.appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before presenter.getPaywalls below, because setPeriods and
        // restorePeriodSelection read this lateinit field.
        periodsAdapter = SubjectPeriodAdapter().apply {
            onPeriodSelected = { periodModel ->
                this@PeriodsFragment.onPeriodSelected(periodModel)
            }
        }
        binding.itemsRecyclerView.adapter = periodsAdapter
        binding.itemsRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        presenter.getPaywalls()
    }

    private fun onPeriodSelected(selectPeriod: SelectPeriodModel) {
        periodsListener?.onPeriodSelected(selectPeriod)
    }

    override fun setPeriods(periods: List<SelectPeriodModel>) {
        periodsAdapter.setItems(periods)
    }

    override fun onConfigurationLoaded(
        subjectsPaymentConfigurationUpdateInitializer: PaymentConfigurationUpdateType,
        subjectsConfiguration: SubjectsConfigurationModel
    ) {
    }

    override fun setTitle(title: String) {
        binding.stepNameTextView.text = title
    }

    override fun showPromoBlock(promoText: String) {
        binding.promoBlockCardView.isVisible = true
        // The text is parsed as HTML in compact mode; this class makes the block visible but never
        // hides it again.
        binding.promoTextView.text = HtmlCompat.fromHtml(
            promoText,
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }

    override fun showContentLoadingView(isLoading: Boolean) {
        binding.contentLoadingView.root.isVisible = isLoading
    }

    override fun restorePeriodSelection(
        period: SelectPeriodModel,
        fromSystemBackStack: Boolean
    ) {
        // indexOf relies on SelectPeriodModel equality; a period that is not among the current
        // items leaves the selection unchanged.
        val position = periodsAdapter.items.indexOf(period)
        if (position >= 0) {
            periodsAdapter.selectedPosition = position
            // When the selection comes back from the system back stack the listener is not called
            // again; otherwise it is told about the period as if the user had tapped it.
            if (fromSystemBackStack.not()) {
                periodsAdapter.onPeriodSelected?.invoke(period)
            }
            // Redraws every row so that both the previously and the newly selected rows refresh.
            periodsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Screen name reported for analytics.
     */
    override fun getFirebaseScreenName(): String {
        return "period"
    }
}
