/*
 * Phone-number entry screen of the sign-in flow, serving as the AuthView for InputPhonePresenter.
 * Debounced text changes are turned into the formatted number and passed to the presenter, which
 * clears the format warning and enables or disables the submit button. The submit button and the
 * keyboard Done action send that same number for a code request. The presenter then drives
 * loading, the warning and navigation back through the AuthView methods, and on success this
 * fragment replaces itself with the code-entry screen. Rx subscriptions are tied to the view
 * lifetime with disposeOnDestroy.
 */
package ru.ixviza.androidapp.presentation.screens.auth.inputphone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.text.HtmlCompat
import app.analytics.ScreenNameProvider
import app.auth.phone.AuthView
import app.util2.debounceInput
import app.view.hide
import app.view.show
import app.galtavio.SupportChatTopic
import androidx.core.os.bundleOf
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatFragment
import ru.ixviza.androidapp.presentation.screens.config.AppConfigurationFragment
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.databinding.FragmentInputPhoneBinding
import ru.ixviza.androidapp.model.domain.auth.SmsData
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodeFragment
import timber.log.Timber
import ui.base.BaseBindingFragment
import holder.AppComponentHolder
import java.util.concurrent.TimeUnit

class InputPhoneFragment : BaseBindingFragment<FragmentInputPhoneBinding>(), AuthView,
        ScreenNameProvider {

    init {
        // Field injection from the application component
        AppComponentHolder.appComponent.inject(this)
    }

    /**
     * Screen name reported to analytics; it is also passed as the source when the support chat is
     * opened.
     */
    override fun getFirebaseScreenName() = "auth.phone"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentInputPhoneBinding
        get() = FragmentInputPhoneBinding::inflate

    /**
     * Assigned by the PresentersBinder in this package, which builds a new InputPhonePresenter for
     * this field.
     */
    @InjectPresenter
    lateinit var presenter: InputPhonePresenter

    /**
     * The presenter hides the warning on every debounced text change and shows it when the code
     * request fails.
     */
    override fun showWrongFormatWarning(show: Boolean) {
        if (show) {
            binding.wrongFormatWarning.show()
            binding.exclamationMarkIv.show()
            binding.phoneNumberLabelTv.setTextColor(requireContext().getColor(R.color.alert_color))
            binding.phoneNumberTil.setBoxStrokeColor(requireContext().getColor(R.color.alert_color))
        } else {
            binding.wrongFormatWarning.hide()
            binding.exclamationMarkIv.hide()
            binding.phoneNumberLabelTv.setTextColor(requireContext().getColor(R.color.text_title_color))
            binding.phoneNumberTil.setBoxStrokeColor(requireContext().getColor(R.color.textPrimary))
        }
    }

    /**
     * Replaces this fragment in its own container (id is the container view id) and pushes to the
     * back stack, so Back returns to phone entry.
     */
    override fun openInputCodeScreen(smsData: SmsData) {
        parentFragmentManager?.apply {
            beginTransaction().apply {
                replace(id, InputCodeFragment.newInstance(smsData), InputCodeFragment::class.java.name)
                addToBackStack(InputCodeFragment::class.java.name)
                commit()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so focus is requested only after the view has been attached and laid out.
        binding.phoneNumberEt.post {
            view.findViewById<View>(R.id.phoneNumberEt)?.requestFocus()
        }
        binding.phoneNumberEt.imeOptions = EditorInfo.IME_ACTION_DONE
        // throttleFirst lets only the first tap in each 2 s window through, so a burst of taps
        // opens the configuration screen once.
        binding.switchServerBtn.clicks().throttleFirst(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updateServer() }, Timber::e)
                .disposeOnDestroy()
        // With a 3 s window, a burst of taps adds only one chat fragment, since openOnboardingChat
        // adds rather than replaces.
        binding.openOnboardingChatButton.clicks()
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ openOnboardingChat() }, Timber::e)
                .disposeOnDestroy()

        binding.submitBtn.setOnClickListener {
            presenter.submitPhone(phoneWithCode)
        }
        // Each debounced edit is mapped to the full formatted number, so the presenter counts
        // digits (exactly 11 enables submit) including any digits the format resource adds.
        binding.phoneNumberEt.textChanges()
                .debounceInput()
                .map {
                    phoneWithCode
                }
                .subscribe(presenter::onPhoneChanged)
                .disposeOnDestroy()
        // Returning true consumes Done so the keyboard's default handling is skipped; other
        // actions fall through.
        binding.phoneNumberEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.submitPhone(phoneWithCode)
                true
            } else {
                false
            }
        }

        binding.tosTv.setOnClickListener {
            openVkChat()
        }
        val text = getString(R.string.text_agreement)
        binding.tosTv.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Called with true on subscribe and false in doFinally, so after success or failure the field
     * is unlocked again.
     */
    override fun showLoading(show: Boolean) {
        binding.phoneNumberEt.isEnabled = !show
        binding.submitBtn.setLoaderEnabled(show)
    }

    override fun setSubmitBtnEnabled(enabled: Boolean) {
        binding.submitBtn.isEnabled = enabled
    }

    /**
     * Re-read from the current field text on every access, via the phone_number_with_code format
     * resource.
     */
    val phoneWithCode: String
        get() = getString(R.string.phone_number_with_code, binding.phoneNumberEt.rawText)

    /** Opens the app configuration screen, where the server host is chosen. */
    private fun updateServer() {
        // Same replace-and-back-stack pattern as openInputCodeScreen.
        parentFragmentManager.beginTransaction()
            .replace(id, AppConfigurationFragment(), AppConfigurationFragment::class.java.name)
            .addToBackStack(AppConfigurationFragment::class.java.name)
            .commit()
    }

    /** Opens the onboarding chat over this screen; its close button comes back here. */
    private fun openOnboardingChat() {
        val chat = OnboardingChatFragment().apply { arguments = bundleOf("fromClicks" to true) }
        // Added in the activity's container rather than replacing anything, so this screen stays
        // underneath the chat.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.viewActivityFragmentContainer, chat, OnboardingChatFragment::class.java.name)
            .addToBackStack(OnboardingChatFragment::class.java.name)
            .commit()
    }

    private fun openVkChat() {
        // Uses the GENERAL topic and tags the chat with this screen's analytics name.
        vkChatRouter.sendTopic(requireContext(), getFirebaseScreenName(), SupportChatTopic.GENERAL)
    }

    companion object {
        /** The index of the first collected switch-server tap (rateapp.ActionConsumer 4). */
        const val INITIAL_INDEX = 0
    }
}
