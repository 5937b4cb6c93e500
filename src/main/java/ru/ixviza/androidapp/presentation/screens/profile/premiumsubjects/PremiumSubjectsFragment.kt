/*
 * Displays two lists of subjects, each in its own card with a RecyclerView: those tied to the
 * subscription and those tied to one-off products. The fragment acts as a Moxy SubscriptionView.
 * onViewCreated wires the toolbar, both adapters and the button, then asks
 * PremiumSubjectsPresenter to load. Results come back through the overridden view callbacks, which
 * toggle cards, info blocks and the loading view and fill the lists. The "want more" button stacks
 * the subject payment configuration screen on top of this one.
 */
package ru.ixviza.androidapp.presentation.screens.profile.premiumsubjects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import ru.ixviza.androidapp.R
import androidx.recyclerview.widget.LinearLayoutManager
import holder.AppComponentHolder
import ui.base.BaseBindingFragment
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.databinding.FragmentPremiumSubjectsBinding
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubscriptionSubjectModel
import app.subscription2.SubjectsAdapter
import app.subscription2.SubscriptionView
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.view.SubjectsPaymentConfigurationFragment

class PremiumSubjectsFragment() :
    BaseBindingFragment<FragmentPremiumSubjectsBinding>(),
    SubscriptionView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPremiumSubjectsBinding
        get() = FragmentPremiumSubjectsBinding::inflate

    /**
     * Both adapters are assigned only in onViewCreated, so a setItems call that reaches this view
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var subscriptionSubjectsAdapter: SubjectsAdapter

    lateinit var productSubjectsAdapter: SubjectsAdapter

    override fun showProductSubjectsLayout(show: Boolean) {
        binding.productSubjectsCardView.isVisible = show
    }

    override fun showSubscriptionSubjectsLayout(show: Boolean) {
        binding.subscriptionSubjectsCardView.isVisible = show
    }

    override fun showContentLoadingView(show: Boolean) {
        binding.contentLoadingView.root.isVisible = show
    }

    override fun showWantMoreSubjectsButton(show: Boolean) {
        binding.wantMoreSubjectsButton.isVisible = show
    }

    /**
     * Moxy creates and binds this presenter, and calls made on its viewState arrive at the
     * SubscriptionView overrides in this class.
     */
    @InjectPresenter
    lateinit var presenter: PremiumSubjectsPresenter

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    /**
     * These setters only ever make their info block visible and nothing here hides it again; the
     * period label and the date go to separate text views.
     */
    override fun setSubscriptionInfo(
        date: String,
        subscriptionPeriodTo: String
    ) {
        binding.apply {
            subscriptionInfoLayout.isVisible = true
            subscriptionToTextView.text = subscriptionPeriodTo
            subscriptionToDateTextView.text = date
        }
    }

    override fun setProductSubjectsDateTo(date: String) {
        binding.apply {
            productsInfoLayout.isVisible = true
            productToDateTextView.text = date
        }
    }

    override fun setProductsSubjects(items: List<SubscriptionSubjectModel>) {
        productSubjectsAdapter.setItems(items)
    }

    override fun setSubscriptionSubjects(items: List<SubscriptionSubjectModel>) {
        subscriptionSubjectsAdapter.setItems(items)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Popping the activity's back stack removes whichever entry is on top, which is this
        // screen when it was added with addToBackStack.
        binding.toolbarPremiumSubjects.premiumSubjectsToolbar.setNavigationOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        // A new adapter is created for every view creation, so a recreated view never reuses an
        // adapter bound to a destroyed RecyclerView.
        subscriptionSubjectsAdapter = SubjectsAdapter()
        binding.subscriptionSubjectsRecyclerView.adapter = subscriptionSubjectsAdapter
        binding.subscriptionSubjectsRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        productSubjectsAdapter = SubjectsAdapter()
        binding.productSubjectsRecyclerView.adapter = productSubjectsAdapter
        binding.productSubjectsRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.wantMoreSubjectsButton.setOnClickListener {
            moveToBuyPremium()
        }

        // This call comes last so that both adapters already exist when the subject lists arrive.
        presenter.loadSubjects()
    }

    /** The subscription purchase screen, added on top like the profile opens it; Back returns here. */
    private fun moveToBuyPremium() {
        // Using add rather than replace keeps this fragment under the new one. The safe calls turn
        // a click after the fragment has detached into a no-op, and the class name serves as both
        // the fragment tag and the back stack entry name.
        activity?.supportFragmentManager?.beginTransaction()
            ?.add(
                R.id.viewActivityFragmentContainer,
                SubjectsPaymentConfigurationFragment().apply { arguments = Bundle() },
                SubjectsPaymentConfigurationFragment::class.java.name,
            )
            ?.addToBackStack(SubjectsPaymentConfigurationFragment::class.java.name)
            ?.commit()
    }
}
