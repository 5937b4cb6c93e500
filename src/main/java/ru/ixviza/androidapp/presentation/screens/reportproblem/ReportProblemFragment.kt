/*
 * Screen where the user types a problem report and sends it, driven by ReportProblemPresenter
 * through the ReportView callbacks. Dependencies come from the app component at construction, and
 * the report being described arrives as a fragment argument. The send and header buttons are wired
 * to listener objects that receive this fragment. The presenter then toggles loading, and on
 * success the fragment reveals the header layout and records a screen view.
 */
package ru.ixviza.androidapp.presentation.screens.reportproblem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.ScreenNameProvider
import app.report.ReportProblemBackClickListener
import app.report.ReportProblemSendClickListener
import app.report.ReportView
import app.util2.subscribeClicks
import binding.HeaderFooterBinding
import com.bumptech.glide.h_2
import di.factory.ContextFactory
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.model.domain.learning.reportproblem.GeneralReport
import com.jakewharton.rxbinding3.widget.textChanges
import ui.base.BaseBindingFragment
import holder.AppComponentHolder

class ReportProblemFragment :
    BaseBindingFragment<HeaderFooterBinding>(),
    ReportView,
    ScreenNameProvider {

    var report: GeneralReport? = null

    @InjectPresenter
    lateinit var presenter: ReportProblemPresenter

    init {
        // Fills dependency properties not declared in this class from the global component, so
        // that component must exist before the fragment is constructed.
        AppComponentHolder.appComponent.let {
            customScreenNameSubjectInteractor = it.logProvider.get()
            deepLinkEngine = it.jaldaVexProvider.get()
            vkChatRouter = ContextFactory.provideVkChatRouter(it.appModule)
            dialogInteractor = it.rateInteractionProvider.get()
        }
    }

    override fun getFirebaseScreenName(): String = "feedback"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HeaderFooterBinding
        get() =
        HeaderFooterBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.includedFooter.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // Without a "REPORT" argument, report keeps its current value, which is null for a new
        // fragment.
        arguments?.getParcelable<GeneralReport>("REPORT")?.let {
            report = it
        }

        binding.actionButton.subscribeClicks(
            block = ReportProblemSendClickListener(this)
        )
        // textChanges emits the current text on subscribe, so the send button starts disabled
        // while the field is empty and then follows each edit.
        binding.inputField.textChanges().subscribe { text ->
            binding.actionButton.isEnabled = text.isNotEmpty()
        }
        binding.includedHeader.button.subscribeClicks(
            block = ReportProblemBackClickListener(this)
        )

    }

    /**
     * Input and send button are locked together while a request runs and both re-enabled when it
     * ends.
     */
    override fun showLoading(isLoading: Boolean) {
        binding.inputField.isEnabled = !isLoading
        binding.actionButton.isEnabled = !isLoading
    }

    override fun showReportTaskProblemSuccess() {
        val reportProblemSuccessLayout =
            binding.includedHeader.root
        reportProblemSuccessLayout.visibility = View.VISIBLE
        val context = context
        val activity = activity
        // The condition does not depend on the loop entry: when the fragment has no context or
        // activity, or the activity is finishing, no entry of h_2.a gets the "feedback.success"
        // screen event.
        for (system in h_2.a) {
            if (context != null && activity != null && !activity.isFinishing) {
                system.trackScreen(context, activity, "feedback.success")
            }
        }
    }

    companion object {
        const val UNSET_FLAG = 0
    }
}
