/*
 * Shows a subscription paywall for a set of school subjects, which a presenter fills in and this
 * fragment renders. On view creation it reads the subjects configuration and paywall id from the
 * arguments, hands both to the presenter, and wires the pay, cancel, terms and privacy controls.
 * The presenter then calls back through the PaymentView methods to set prices, periods, the
 * benefit text, the selected subjects list and loading states. Dependencies are assigned in the
 * constructor, so they are ready before any view callback. Leaving by back press clears the cached
 * subjects configuration, while a finished flow empties the back stack and opens the learning
 * section.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment

import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.h_2
import mathview.BackPressHandler
import moxy.presenter.InjectPresenter
import app.analytics.ScreenNameProvider
import app.mvp.OpenPaymentDialogAction
import app.mvp.OpenPrivacyPolicyAction
import app.mvp.OpenUserTermsAction
import app.mvp.PaymentView
import app.onboarding.OnboardingScreenFactory
import app.payment.subjects.SubjectsAdapter
import app.util2.subscribeClicks
import di.factory.ContextFactory
import di.factory.RequestManagers
import javax.inject.Inject
import navigation.Navigator
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.databinding.FragmentSubjectsPaymentBinding
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectsConfigurationModel
import ru.ixviza.androidapp.presentation.screens.main.MainActivity
import content.ContentSection
import ui.base.BaseBindingFragment
import holder.AppComponentHolder

class SubjectsPaymentFragment : BaseBindingFragment<FragmentSubjectsPaymentBinding>(),
    PaymentView, ScreenNameProvider, BackPressHandler {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarPaymentsSubjects.paymentSubjectsToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Assigning paintFlags replaces the whole flag set with underline only, rather than adding
        // underline to the flags already there.
        binding.termsTextView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.privacyPolicyTextView.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // Loading starts only when both the parcelable configuration and the paywall id are
        // present. If either is missing, the presenter is never asked to load and the screen stays
        // empty.
        arguments?.getParcelable<SubjectsConfigurationModel>("SUBJECTS_CONFIGURATION")?.let {
            arguments?.getString("PAYWALL_ID")?.let { paywallId ->
                presenter.loadSubjectsPaywall(it, paywallId)
            }
        }

        subjectsAdapter = SubjectsAdapter()
        binding.subjectsRecyclerView.apply {
            adapter = subjectsAdapter
            // A horizontal, non-reversed list, so the selected subjects scroll sideways.
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false,
            )
        }

        disposeOnDestroy(
            binding.toolbarPaymentsSubjects
                .cancelButton
                .subscribeClicks(block = OpenPaymentDialogAction(this)),
        )
        disposeOnDestroy(
            binding.termsTextView.subscribeClicks(block = OpenUserTermsAction(this)),
        )
        disposeOnDestroy(
            binding
                .privacyPolicyTextView
                .subscribeClicks(block = OpenPrivacyPolicyAction(this)),
        )
        binding.payButton.setOnClickListener {
            presenter.purchaseSubjects(requireActivity())
        }
    }

    /**
     * Builds an image reference for the PAYMENT content section from the given url. It loads it
     * into the title image through a Glide request manager tied to this fragment.
     */
    override fun setImage(url: String) {
        RequestManagers.getManagerForFragment(this)
            .load(firebaseStorageImageReferenceInteractor.create(ContentSection.PAYMENT, url))
            .into(binding.titleImageView)
    }

    override fun onBackPressed(): Boolean {
        // The cached configuration is cleared before popping, so a later visit does not reuse this
        // selection.
        presenter.subjectsConfigurationCacheInteractor.clearConfiguration()
        activity?.supportFragmentManager?.popBackStack()
        return true
    }

    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ) -> FragmentSubjectsPaymentBinding
        get() = FragmentSubjectsPaymentBinding::inflate

    override fun showPayLoadingView(show: Boolean) {
        // When show is false, androidx isVisible sets the view to GONE, not INVISIBLE.
        binding.viewBigLoading.bigLoadingView.isVisible = show
    }

    override fun hideContentLoading() {
        binding.paymentContentLoadingView.root.isVisible = false
    }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry. Only when the host is
     * MainActivity does it also switch to the learning section. Otherwise it only pops.
     */
    override fun dismiss() {
        activity?.supportFragmentManager?.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE,
        )
        (activity as? MainActivity)?.router?.openSection(Navigator.Section2.LEARNING)
    }

    override fun setAllSubjects(text: String) {
        binding.subjectsTextView.isVisible = true
        binding.subjectsTextView.text = text
    }

    /**
     * Writes to the same view as setOldPrice, so whichever of the two runs last sets the text.
     */
    override fun setFirstPeriod(firstPeriod: String) {
        binding.oldPriceTextView.text = firstPeriod
    }

    override fun hideOldPrice() {
        binding.oldPriceTextView.isVisible = false
    }

    override fun setPeriod(period: String) {
        binding.periodTextView.text = period
    }

    override fun setPricePerMonth(pricePerMonth: String) {
        binding.pricePerMonthTextView.text = pricePerMonth
    }

    override fun setSubjectPackage(subjectPackage: String) {
        binding.subjectPackageTextView.text = subjectPackage
    }

    override fun setBuyButtonText(text: String) {
        binding.payButton.text = text
    }

    /**
     * Shares pricePerMonthTextView with setPricePerMonth, so the later call overwrites the earlier
     * text.
     */
    override fun setNextPeriodPrice(price: String) {
        binding.pricePerMonthTextView.text = price
    }

    override fun setPayButtonEnabled(enabled: Boolean) {
        binding.payButton.isEnabled = enabled
    }

    override fun setPrice(price: String) {
        binding.priceTextView.text = price
    }

    /**
     * Uses subjectsAdapter, which is only assigned in onViewCreated. Calling this earlier would
     * throw UninitializedPropertyAccessException.
     */
    override fun setSelectedSubjects(subjects: List<SelectSubjectModel>) {
        binding.subjectsRecyclerView.isVisible = true
        subjectsAdapter.setItems(subjects)
    }

    override fun setBenefit(benefitPercent: String) {
        binding.benefitTextView.isVisible = true
        val text = "Выгода составила $benefitPercent%"
        // Highlights the percent value together with the trailing "%"
        val spanStartIndex = text.length - benefitPercent.length - 1
        val spanEndIndex = text.length
        val spannable = SpannableString(text)

        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.active_color)),
            spanStartIndex,
            spanEndIndex,
            0,
        )
        binding.benefitTextView.text = spannable
    }

    override fun setLegalText(legalText: String) {
        binding.legalTextTextView.text = legalText
    }

    override fun setOldPrice(oldPrice: String) {
        // Replaces all paint flags with strike-through, marking the price as superseded.
        binding.oldPriceTextView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.oldPriceTextView.text = oldPrice
    }

    override fun getFirebaseScreenName(): String = "final_screen"

    override fun onResume() {
        super.onResume()
        h_2.a.forEach { it.trackFragment(this) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @InjectPresenter
    lateinit var presenter: SubjectsPaymentPresenter

    /**
     * Runs at construction, so firebaseStorageImageReferenceInteractor and the other fields are
     * set before setImage or onViewCreated can use them.
     */
    init {
        injectDependencies()
    }

    private fun injectDependencies() {
        AppComponentHolder.appComponent.run {
            customScreenNameSubjectInteractor = logProvider.get()
            deepLinkEngine = jaldaVexProvider.get()
            vkChatRouter = ContextFactory.provideVkChatRouter(appModule)
            dialogInteractor = rateInteractionProvider.get()
            firebaseStorageImageReferenceInteractor = chatStoreProvider.get()
        }
    }

    @Inject
    lateinit var firebaseStorageImageReferenceInteractor: OnboardingScreenFactory
    /**
     * Assigned in onViewCreated. It must be set before the presenter pushes the selected subjects.
     */
    lateinit var subjectsAdapter: SubjectsAdapter
}
