/*
 * Shows the subjects a user can choose while setting up a payment, as a list whose contents and
 * selection limit come from SelectSubjectsPresenter through the SubjectsView callbacks.
 * onViewCreated builds the adapter and only then asks the presenter to load subjects. When the
 * surrounding flow delivers a configuration, the package's subject count goes back to the
 * presenter. The presenter then sets the adapter's selection limit and the heading, and marks
 * subjects already bought. Those bought subjects are also reported to subjectsSelectionListener.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjects

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ScreenNameProvider
import ui.base.BaseBindingFragment
import binding.PaymentConfigurationPageBinding
import ui.payment.PaymentConfigurationUpdateType
import holder.AppComponentHolder
import app.payment.subjects.SubjectSelectionListener
import app.payment.subjects.SubjectsConfigurationListener
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectsConfigurationModel
import app.presentation.subjects.SubjectClickHandler
import app.presentation.subjects.SubjectsAdapter
import app.presentation.subjects.SubjectsView
import java.util.ArrayList

class SelectSubjectsFragment : BaseBindingFragment<PaymentConfigurationPageBinding>(),
    SubjectsView,
    SubjectsConfigurationListener, ScreenNameProvider {

    /**
     * Created in onViewCreated; any view callback that reaches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectSubjectsAdapter: SubjectsAdapter

    /**
     * Set by newInstance. A null listener means already bought subjects are marked in the list but
     * reported nowhere.
     */
    var subjectsSelectionListener: SubjectSelectionListener? = null

    override fun getFirebaseScreenName(): String = "subjects_choosing"

    @InjectPresenter
    lateinit var presenter: SelectSubjectsPresenter

    init {
        // Injection runs at construction, before any lifecycle callback.
        AppComponentHolder.appComponent.inject(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> PaymentConfigurationPageBinding
        get() = PaymentConfigurationPageBinding::inflate

    override fun showContentLoadingView(isVisible: Boolean) {
        binding.contentLoadingView.root.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onConfigurationLoaded(
        subjectsPaymentConfigurationUpdateInitializer: PaymentConfigurationUpdateType,
        subjectsConfiguration: SubjectsConfigurationModel,
    ) {
        // A configuration without a subject package leaves the current limit as it is. A package
        // whose count is null sets the limit to 0.
        subjectsConfiguration.subjectPackage?.let { subjectPackage ->
            presenter.setSubjectCount(subjectPackage.subjectCount ?: 0)
        }
    }

    override fun showPromoBlock(promoText: String) {
        binding.promoBlockCardView.visibility = View.VISIBLE
        // The promo text is parsed as HTML in compact mode, so its markup shows as styled text,
        // not as raw tags.
        binding.promoTextView.text = HtmlCompat.fromHtml(promoText, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    override fun setSubjectsCount(subjectsCount: Int) {
        selectSubjectsAdapter.selectionLimit = subjectsCount
        // Rows bound under the old limit are bound again, so they take clicks up to the new one.
        selectSubjectsAdapter.notifyDataSetChanged()
        // The count is passed twice: once to pick the plural form, once to fill the format
        // argument of that form.
        binding.stepNameTextView.text = resources.getQuantityString(R.plurals.plurals_subjects_count, subjectsCount, subjectsCount)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: android.os.Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and its click handler are set up before presenter.onFragmentViewCreated,
        // because the presenter's result arrives through setSubjects, which writes to this
        // adapter.
        selectSubjectsAdapter = SubjectsAdapter()
        selectSubjectsAdapter.onSubjectSelectListener = SubjectClickHandler(this)
        binding.itemsRecyclerView.adapter = selectSubjectsAdapter
        binding.itemsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        presenter.onFragmentViewCreated()
    }


    override fun selectAlreadyBoughtSubjects(subjects: ArrayList<SelectSubjectModel>) {
        selectSubjectsAdapter.selectSubjects(subjects)
        // Bought subjects are both marked and reported. A selection restored from cache is only
        // marked, so the listener hears nothing about it.
        subjectsSelectionListener?.onSubjectsSelected(subjects)
    }

    override fun restoreSubjectsSelectionFromCache(subjects: ArrayList<SelectSubjectModel>) {
        selectSubjectsAdapter.selectSubjects(subjects)
    }

    override fun setSubjects(selectSubjects: List<SelectSubjectModel>) {
        selectSubjectsAdapter.setItems(selectSubjects)
    }

    companion object {
        /**
         * The listener is attached right after construction, so it is in place before the view
         * exists.
         */
        fun newInstance(subjectsPaymentConfigurationSelectionCallback: SubjectSelectionListener): SelectSubjectsFragment =
            SelectSubjectsFragment().apply { subjectsSelectionListener = subjectsPaymentConfigurationSelectionCallback }
    }
}
