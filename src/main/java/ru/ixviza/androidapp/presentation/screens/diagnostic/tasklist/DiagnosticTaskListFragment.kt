/*
 * Shows the task list of a diagnostic test on top of BaseTaskListFragment and implements the
 * DiagnosticView callbacks that DiagnosticTaskListPresenter drives: the banner, the integration
 * code, test progress, the finish step and opening links. newInstance stores the diagnostic UUID
 * and the Subject as arguments. onViewCreated, onSuccessfullyFinished and the screen-name
 * placeholders read them back. Each resume registers a back-stack listener, shows loading and
 * hands control to the presenter; pause removes the listener. When the presenter reports success,
 * the fragment pushes BelviNorFragment for the same UUID and subject.
 */
package ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.bumptech.glide.h_2
import v7.appComponent
import v7.withArguments
import app.diagnostic3.BackStackListener
import app.diagnostic3.TaskListAdapter
import app.diagnostic3.DiagnosticView
import com.jakewharton.rxbinding3.view.clicks
import app.util2.openUrl
import app.util2.subscribeClicks
import moxy.presenter.InjectPresenter
import app.deeplink2.Screen
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerModel
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.test.TestModel
import ru.ixviza.androidapp.presentation.screens.diagnostic.belvinor.BelviNorFragment
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.taskslist.TaskListPresenter
import tasklist.ui.BaseTaskListFragment
import tasklist.ui.TaskTitleFormatter
import app.view.show

class DiagnosticTaskListFragment : BaseTaskListFragment<DiagnosticView, DiagnosticTaskListPresenter>(), DiagnosticView {

    @InjectPresenter
    override lateinit var presenter: DiagnosticTaskListPresenter

    /**
     * Exposes the injected presenter under its TaskListPresenter<DiagnosticView> supertype.
     */
    fun getTaskListPresenter(): TaskListPresenter<DiagnosticView> = presenter

    /**
     * This one TaskListAdapter instance is also returned as taskListAdapter below, so both names
     * refer to the same object.
     */
    val stateHolder = TaskListAdapter()

    private val backStackListener = BackStackListener(this)

    override val taskListAdapter: TaskTitleFormatter
        get() = stateHolder

    /**
     * The {subject} token matches the "subject" key that getFirebaseScreenNamePlaceholders fills
     * from the SUBJECT argument.
     */
    override fun getScreenName(): String = "{subject}.diagnostic.repeat"

    init {
        // Injection runs in the constructor, so injected members exist before any lifecycle
        // callback.
        appComponent.inject(this)
    }

    override fun getNavigationScreenName(): Screen? = Screen.DIAGNOSTIC_SCREEN

    /**
     * A disabled banner is hidden. With the link disabled, the title still shows but the link view
     * is set to GONE.
     */
    override fun showBanner(bannerModel: DiagnosticBannerModel) {
        if (bannerModel.enabled) {
            binding.includedToolbar.diagnosticBanner.root.show()
            binding.includedToolbar.diagnosticBanner.title.text = bannerModel.text
            if (bannerModel.link.enabled) {
                binding.includedToolbar.diagnosticBanner.link.text = bannerModel.link.text

                binding.includedToolbar.diagnosticBanner.link.setOnClickListener {
                    // Passes the whole model back so the presenter decides what the click does.
                    presenter.onBannerClick(bannerModel)
                }
            } else {
                binding.includedToolbar.diagnosticBanner.link.visibility = View.GONE
            }
        } else {
            hideBanner()
        }
    }

    override fun hideBanner() {
        binding.includedToolbar.diagnosticBanner.root.visibility = View.GONE
    }

    override fun showCode(code: String) {
        binding.includedToolbar.integrationCodeBanner.root.show()
        binding.includedToolbar.integrationCodeBanner.codeText.text = code
    }

    /**
     * This does nothing if there is no SUBJECT argument. It calls add rather than replace, so this
     * fragment stays underneath BelviNorFragment and Back returns to it. The !! requires the test
     * model to carry a diagnosticUuid by this point.
     */
    override fun onSuccessfullyFinished() {
        arguments?.getParcelable<Subject>("SUBJECT")?.let { subject ->
            activity?.supportFragmentManager?.commit {

                val uuid = presenter.testModel.diagnosticUuid!!
                add(
                    R.id.viewActivityFragmentContainer, BelviNorFragment.newInstance(
                        uuid, subject
                    ), BelviNorFragment::class.java.name
                )
                addToBackStack(BelviNorFragment::class.java.name)
            }
        }
    }

    /**
     * Returns an empty map when there is no subject or the subject has no name.
     */
    override fun getFirebaseScreenNamePlaceholders(): HashMap<String, String> {
        val map = HashMap<String, String>()
        arguments?.getParcelable<Subject>("SUBJECT")?.let { subject ->

            subject.name?.let { name ->
                map["subject"] = name
            }
        }
        return map
    }

    override fun changeButtonOnClick(banner: DiagnosticBannerModel) {
        binding.includedToolbar.diagnosticBanner.link.apply {
            text = banner.link.secondaryText
            try {
                // If the secondary colour string cannot be parsed, Color.parseColor throws and the
                // link falls back to R.color.button_blue.
                setTextColor(Color.parseColor(banner.style.colors.secondaryColor))
            } catch (e: Exception) {
                setTextColor(binding.root.resources.getColor(R.color.button_blue, null))
            }
        }
    }

    companion object FragmentFactory {
        fun newInstance(
            diagnosticUuid: String, subject: Subject,
        ) = DiagnosticTaskListFragment().apply {
            // These keys must match the ones read in onViewCreated, onSuccessfullyFinished and
            // getFirebaseScreenNamePlaceholders.
            withArguments {
                putString("DIAGNOSTIC_UUID", diagnosticUuid)
                putParcelable("SUBJECT", subject)
            }
        }
    }

    override fun showTestState(testModel: TestModel) {
        super.showTestState(testModel)
        if (testModel.testFinished) {
            screenName = "{subject}.diagnostic.finished"
            binding.includedToolbar.resultText.text = getString(
                R.string.task_list_result_f, testModel.tasksAnswerValidCount,
                testModel.tasksCount
            )
            // Integer percentage that truncates: 7 valid answers of 10 gives 70, and 2 of 3 gives
            // 66.
            binding.includedToolbar.progressBar.progress =
                (testModel.tasksAnswerValidCount * 100 / testModel.tasksCount)
        } else {
            screenName = "{subject}.diagnostic.progress"
        }
        // The Finish button appears only when every task has an answer but the test is not yet
        // finished, for example 10 of 10 answered with testFinished false.
        if (testModel.tasksAnswerExistsCount == testModel.tasksCount && !testModel.testFinished) {
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.text = getString(R.string.finish)
            disposeOnDestroy(binding.actionButton.subscribeClicks {
                presenter.onResultClick()
            })
        }

        h_2.a.forEach { it.trackFragment(this) }
    }

    override fun onResume() {
        super.onResume()
        // This is paired with the removal in onPause, so the listener is registered only while the
        // fragment is resumed.
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(
            backStackListener
        )
        showLoading(true)
        presenter.onResume()
    }

    override fun onPause() {
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The diagnostic UUID argument is handed to the presenter as its title.
        arguments?.getString("DIAGNOSTIC_UUID")?.let { uuid ->
            presenter.title = uuid
        }

        binding.includedToolbar.titleText.text = getString(R.string.diagnostic_title)
        binding.includedToolbar.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // The click subscription is disposed with the fragment, and each click opens the
        // reset-test dialog.
        disposeOnDestroy(binding.textView.subscribeClicks {
            showResetTestDialog(getString(R.string.reset_diagnostic_test_dialog_title))
        })
    }

    override fun openLink(url: String) {
        requireContext().openUrl(url)
    }
}
