/*
 * Shows the outcome of a finished diagnostic and routes the user onward from it. onCreate copies
 * the diagnostic UUID and subject from the arguments into the Moxy presenter. onViewCreated then
 * calls loadResults, so those fields are set before any loading starts. The presenter answers
 * through the DiagnosticBannerView callbacks in this class, which fill the score counters, the
 * banner and the integration code, or open a link or the gift sheet. Both leaving by back press
 * and reopening the task list pop two back-stack entries.
 */
package ru.ixviza.androidapp.presentation.screens.diagnostic.belvinor

import app.analytics.ScreenNamePlaceholderProvider
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.base.BaseBindingFragment
import binding.ScreenContentBinding
import app.deeplink2.Screen
import app.diagnostic2.DiagnosticContainerFragment
import app.diagnostic2.TaskArguments
import app.belvinor.BackClickAction
import app.belvinor.DiagnosticBannerView
import app.belvinor.GiftTaskRegistration
import app.belvinor.ResetDialogClickAction
import app.belvinor.ViewClickListener
import app.belvinor.DiagnosticArgumentsInitializer
import app.dialogs.DispatchingClickListener
import mathview.BackPressHandler
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel
import ru.ixviza.androidapp.model.api.gift.TaskCompleteActionType
import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerModel
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.test.TestModel
import app.util2.openUrl
import app.util2.subscribeClicks
import v7.appComponent
import v7.withArguments
import app.view.setWhiteGradientBackground
import app.view.show
import kotlin.math.roundToInt

class BelviNorFragment : BaseBindingFragment<ScreenContentBinding>(), DiagnosticBannerView, BackPressHandler,
    ScreenNamePlaceholderProvider {

    companion object {
        /**
         * Task position the reopened DiagnosticContainerFragment starts from, so the task list
         * opens at its first task.
         */
        const val INITIAL_INDEX = 0

        /** The results screen of a diagnostic, with the arguments that onCreate reads back. */
        fun newInstance(diagnosticUuid: String, subject: Subject) =
            BelviNorFragment().withArguments(DiagnosticArgumentsInitializer(diagnosticUuid, subject))
    }

    @InjectPresenter
    lateinit var presenter: BelviNorPresenter

    init {
        // Fills the injected dependencies declared by the base fragment
        appComponent.inject(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ScreenContentBinding =
        ScreenContentBinding::inflate

    override fun getFirebaseScreenName() = "{subject}.diagnostic.result"

    /**
     * The "{subject}" placeholder in getFirebaseScreenName is filled from the subject's name. With
     * no subject argument an empty map is returned, and the placeholder stays unfilled.
     */
    override fun getFirebaseScreenNamePlaceholders(): HashMap<String, String> {
        val subject = arguments?.getParcelable<Subject>("SUBJECT") ?: return HashMap()
        return hashMapOf("subject" to subject.name)
    }

    override fun getNavigationScreenName(): Screen = Screen.DIAGNOSTIC_COMPLETE_SCREEN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws at creation if the UUID argument is absent. The subject, by contrast, is
        // allowed to be null.
        presenter.diagnosticUuid = arguments?.getString("DIAGNOSTIC_UUID")!!
        presenter.subject = arguments?.getParcelable<Subject>("SUBJECT")
    }

    /**
     * Runs on every resume, so the two click handlers are subscribed again each time. The gift
     * engine is also asked again to complete the DIAGNOSTIC task each time, with the presenter
     * registered to receive the outcome.
     */
    override fun onResume() {
        super.onResume()
        binding.belviNorStartOver.subscribeClicks(goal = false, block = ResetDialogClickAction(fragment = this))
        binding.belviNorShowAnswers.subscribeClicks(goal = true, block = BackClickAction(fragment = this))
        presenter.giftEngine.tryCompleteTask(
            TaskCompleteActionType.DIAGNOSTIC, GiftTaskRegistration(
                presenter = presenter
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(DispatchingClickListener(this, 2))
        binding.bottomLayout.setWhiteGradientBackground()
        presenter.loadResults()
    }

    override fun showTaskInfo(testModel: TestModel) {
        val wrongCount = (testModel.tasksCount - testModel.tasksAnswerExistsCount)
        val skippedCount = (testModel.tasksCount - testModel.tasksAnswerValidCount) - wrongCount

        binding.belviNorCorrectCount.text =
            getString(R.string.format_diagnostics_progress, testModel.tasksAnswerValidCount, testModel.tasksCount)
        binding.belviNorSkippedCount.text = getString(R.string.format_diagnostics_progress, wrongCount, testModel.tasksCount)
        binding.belviNorWrongCount.text = getString(R.string.format_diagnostics_progress, skippedCount, testModel.tasksCount)
        // The score is valid answers over all tasks, rounded to a whole percent. For example, 7
        // valid of 9 gives 100 * 0.777… = 77.78, which prints as 78.
        binding.belviNorResult.text = getString(
            R.string.format_percent,
            (100 * (testModel.tasksAnswerValidCount.toDouble() / testModel.tasksCount)).roundToInt()
        )
    }

    /**
     * A disabled banner is hidden entirely. An enabled one without an active link keeps its
     * message but removes the button from the layout with GONE.
     */
    override fun showBanner(bannerModel: DiagnosticBannerModel) {
        if (bannerModel.enabled) {
            binding.diagnosticBanner.root.show()
            binding.diagnosticBanner.messageText.text = bannerModel.text
            if (bannerModel.link.enabled) {
                binding.diagnosticBanner.gotoButton.text = bannerModel.link.text
                binding.diagnosticBanner.gotoButton.setOnClickListener(ViewClickListener(this, bannerModel, 0))
            } else {
                binding.diagnosticBanner.gotoButton.visibility = View.GONE
            }
        } else {
            hideBanner()
        }
    }

    override fun showIntegrationCode(code: String) {
        binding.integrationCodeBanner.root.show()
        binding.integrationCodeBanner.codeTextView.text = code
    }

    /**
     * Pops two back-stack entries and then adds a fresh task container at the first task. Pops are
     * queued and run before the later commit, so the new container lands above what is left of the
     * stack.
     */
    override fun showTaskListScreen(testModel: TestModel, subject: Subject) {
        activity?.supportFragmentManager?.popBackStack()
        activity?.supportFragmentManager?.popBackStack()
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            add(
                R.id.viewActivityFragmentContainer, DiagnosticContainerFragment().also {
                    it.withArguments(
                        TaskArguments(
                        taskIndex = INITIAL_INDEX, test = testModel, subject = subject
                        )
                    )
                }, DiagnosticContainerFragment::class.java.name
            )
            addToBackStack(DiagnosticContainerFragment::class.java.name)
            commit()
        }
    }

    override fun hideBanner() {
        binding.diagnosticBanner.root.visibility = View.GONE
    }

    /**
     * Pops the same two entries as showTaskListScreen and reports true to the caller instead of
     * letting the default back handling run.
     */
    override fun onBackPressed(): Boolean {
        activity?.supportFragmentManager?.popBackStack()
        activity?.supportFragmentManager?.popBackStack()
        return true
    }

    /**
     * Swaps the banner button to its secondary text and colour. If the colour string cannot be
     * parsed, or the lookup throws for any other reason, the text falls back to the button_blue
     * resource.
     */
    override fun changeButtonOnClick(banner: DiagnosticBannerModel) {
        with(binding.diagnosticBanner.gotoButton) {
            text = banner.link.secondaryText
            try {
                setTextColor(Color.parseColor(banner.style.colors.secondaryColor))
            } catch (e: Exception) {
                setTextColor(binding.root.resources.getColor(R.color.button_blue, null))
            }
        }
    }

    /**
     * Uses requireContext, so this throws if it is called while the fragment is detached.
     */
    override fun openLink(url: String) {
        requireContext().openUrl(url)
    }

    /**
     * Opens the gift bottom sheet with animation, using the dialogInteractor that the base
     * fragment provides.
     */
    override fun openTakeGiftDialog(giftScreenTaskItemDataModel: GiftScreenTaskItemDataModel) {
        dialogInteractor.showGiftBottomSheet(this, null, giftScreenTaskItemDataModel, shouldAnimate = true)
    }


}
