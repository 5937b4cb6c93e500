/*
 * Drives the SMS code entry step of sign-in, where the fragment is the view and InputCodePresenter
 * holds the logic. On creation it passes the next-SMS delay from the "sms" argument to the
 * presenter, focuses the code field and streams debounced text changes to onCodeChanged. The
 * presenter calls back through the AuthView methods to toggle loading, run the resend countdown,
 * flag a wrong code or move on. That can be a fresh main screen, the user data step or the class
 * picker. Back navigation and the wrong-number link both pop to the previous entry.
 */
package ru.ixviza.androidapp.presentation.screens.auth.inputcode

import di.factory.ContextFactory
import app.analytics.ScreenNameProvider
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.auth2.AuthView
import ui.base.BaseBindingFragment
import com.bumptech.glide.h_2
import holder.AppComponentHolder
import app.view.hideKeyboard
import app.view.focusAndShowKeyboard
import app.logging.AppLog
import moxy.presenter.InjectPresenter
import ui.navigation.BottomNavigationFragment
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.databinding.FragmentInputCodeBinding
import ru.ixviza.androidapp.model.domain.auth.SmsData
import ru.ixviza.androidapp.presentation.screens.auth.inputuserdata.InputUserDataFragment
import ru.ixviza.androidapp.presentation.screens.main.MainActivity
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesFragment
import com.jakewharton.rxbinding3.widget.textChanges
import app.util2.debounceInput
import app.util2.getColorCompat
import java.util.concurrent.TimeUnit

class InputCodeFragment : BaseBindingFragment<FragmentInputCodeBinding>(), AuthView, ScreenNameProvider {

    @InjectPresenter
    lateinit var presenter: InputCodePresenter

    /**
     * These inherited dependencies are taken from the app component when the fragment is
     * constructed, so they are set before any lifecycle callback runs.
     */
    init {
        val appComponent = AppComponentHolder.appComponent
        customScreenNameSubjectInteractor = appComponent.logProvider.get()
        deepLinkEngine = appComponent.jaldaVexProvider.get()
        vkChatRouter = ContextFactory.provideVkChatRouter(appComponent.appModule)
        dialogInteractor = appComponent.rateInteractionProvider.get()
    }

    /**
     * A null arguments bundle or a missing flag both fall to the else branch, which reports
     * "auth.code".
     */
    override fun getFirebaseScreenName(): String? = when (arguments?.getBoolean("from_profile", false)) {
            true -> "profile.change-code"
            else -> "auth.code"
        }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentInputCodeBinding =
        FragmentInputCodeBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.authToolbar.setNavigationOnClickListener {
            openBack()
        }

        // If there is no "sms" argument or no nextSmsTry, the presenter receives null as the timer
        // start.
        val sms: SmsData? = arguments?.getParcelable("sms")
        val smsTime = sms?.nextSmsTry?.toLong()
        presenter.startResendTimer(smsTime)

        // Posting waits until the field is attached and laid out, so the keyboard request can take
        // effect.
        binding.codeEt.post {
            binding.codeEt.focusAndShowKeyboard()
            binding.codeEt.requestFocus()
        }

        binding.wrongNumberTv.paintFlags = binding.wrongNumberTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // textChanges also emits the current text on subscribe, so the presenter sees the starting
        // value too; the subscription is disposed together with the fragment.
        disposeOnDestroy(
            binding.codeEt.textChanges()
                .debounceInput()
                .map {
                    it.toString()
                }
                .subscribe { code ->
                    presenter.onCodeChanged(code)
                }
        )

        binding.resendBtn.setOnClickListener {
            presenter.requestCode()
        }

        binding.wrongNumberTv.setOnClickListener {
            openBack()
        }
    }

    override fun showLoading(loading: Boolean) {
        AppLog.rootTree.debug("ShowLoading $loading")
        // The code field is locked while a request runs, so it cannot be edited mid-check. The
        // overlay itself belongs to MainActivity.
        binding.codeEt.isEnabled = !loading
        MainActivity.instance.showLoading(loading)
    }

    override fun setResendButtonVisible(visibility: Boolean) {
        // INVISIBLE rather than GONE keeps both views' space, so the button and the countdown swap
        // in place without shifting the layout.
        binding.resendBtn.visibility =
            if (visibility) View.VISIBLE
            else View.INVISIBLE
        binding.resendTimerTv.visibility =
            if (visibility) View.INVISIBLE
            else View.VISIBLE
    }

    override fun setResendButtonEnabled(enabled: Boolean) {
        binding.resendBtn.isEnabled = enabled
    }

    override fun openStartingScreen() {
        AppLog.rootTree.info("Will open starting screen")
        showLoading(false)
        // Clears the whole auth back stack before the activity container gets the bottom
        // navigation screen. That replace is not added to the back stack, so Back cannot return to
        // the login flow.
        parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.viewActivityFragmentContainer,
            BottomNavigationFragment(),
            BottomNavigationFragment::class.java.name
        )
        transaction.commit()
    }

    override fun showResendTime(secondChange: Long) {
        binding.resendTimerTv.text = buildString {
            // Splits the seconds into parts. For example, 3725 gives 1 hour, 125 seconds left,
            // then 2 minutes and 5 seconds, shown as "01:02:05". 125 gives "02:05", since the hour
            // part appears only when it is above zero.
            var changeSecond = secondChange
            val hours = TimeUnit.SECONDS.toHours(changeSecond)
            changeSecond -= TimeUnit.HOURS.toSeconds(hours)
            val minute = TimeUnit.SECONDS.toMinutes(changeSecond)
            changeSecond -= TimeUnit.MINUTES.toSeconds(minute)
            val second = TimeUnit.SECONDS.toSeconds(changeSecond)

            if (hours > 0) {
                append(String.format("%02d:", hours))
            }
            append(String.format("%02d:", minute))
            append(String.format("%02d", second))
        } + " " + getString(R.string.login_code_send_again)
    }

    override fun hideWrongCodeLabelIfNeeded() {
        // Colours are reset only when the error label is showing, so typing after a correct state
        // does no extra work.
        if (binding.wrongCodeTv.isVisible) {
            binding.wrongCodeTv.visibility = View.INVISIBLE
            binding.exclamationMarkIv.visibility = View.INVISIBLE
            binding.codeTil.setBoxStrokeColor(requireContext().getColorCompat(R.color.textPrimary))
            binding.labelTv.setTextColor(requireContext().getColorCompat(R.color.textPrimary))
        }
    }

    override fun showPhoneNumber(phoneNumber: String) {
        binding.subtitleTv.visibility = View.VISIBLE
        // Splits the number into space-separated groups of 2, 3, 3, 2 and 2 characters
        binding.currentPhoneTv.text =
            if (phoneNumber.length == 12 || (phoneNumber.startsWith("+") && phoneNumber.length > 12)) {
                // For example, "+70001112233" becomes "+7 000 111 22 33". A longer number starting
                // with "+" shows only its first 12 characters.
                phoneNumber.take(2) + " " +
                        phoneNumber.substring(2, 5) + " " +
                        phoneNumber.substring(5, 8) + " " +
                        phoneNumber.substring(8, 10) + " " +
                        phoneNumber.substring(10, 12)
            } else {
                // Any other length clears the text, yet the view below is still made visible.
                null
            }
        binding.currentPhoneTv.visibility = View.VISIBLE
    }

    override fun openInputUserDataScreen() {
        AppLog.rootTree.info("Will open input user data screen")
        showLoading(false)
        view?.hideKeyboard()
        val transaction = parentFragmentManager.beginTransaction()
        // Replaces this fragment inside its own container and keeps the entry on the back stack,
        // so Back from user data returns to code entry.
        transaction.replace(
            id,
            InputUserDataFragment(),
            InputUserDataFragment::class.java.name
        )
        transaction.addToBackStack(InputUserDataFragment::class.java.name)
        transaction.commit()
    }

    override fun showError(message: String) {
        AppLog.rootTree.info("showError: $message")
        showLoading(false)
        binding.labelTv.setTextColor(requireContext().getColorCompat(R.color.alert_color))
        binding.wrongCodeTv.visibility = View.VISIBLE
        binding.exclamationMarkIv.visibility = View.VISIBLE
        binding.codeTil.setBoxStrokeColor(requireContext().getColorCompat(R.color.alert_color))

        binding.codeEt.post {
            binding.codeEt.focusAndShowKeyboard()
            binding.codeEt.requestFocus()
        }

        // Only an exact match with the one expected server message counts as wrong_code. Every
        // other message, including an empty one, is reported as wrong_phone.
        val reason = if (message == "Неправильный код подтверждения") "wrong_code" else "wrong_phone"
        val params = mapOf("reason" to reason)
        // The same auth_fail event with its reason goes to each item in h_2.a.
        h_2.a.forEach { it.reportEvent("auth_fail", params) }
    }

    override fun openUserClassesScreen() {
        // Uses the activity's manager and the full-screen container, so the class picker covers
        // the whole auth flow. It is told it follows sign-in, with no top toolbar and with a next
        // button.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.fullScreenContainer,
            UserClassesFragment().apply {
                arguments = bundleOf(
                    "showTopToolbar" to false,
                    "showNextButton" to true,
                    "afterAuth" to true,
                )
            },
            UserClassesFragment::class.java.name
        )
        transaction.addToBackStack(UserClassesFragment::class.java.name)
        transaction.commit()
    }

    companion object {
        const val INITIAL_INDEX = 0

        /** The code screen for the SMS just sent; onViewCreated reads it under "sms". */
        fun newInstance(smsData: SmsData) = InputCodeFragment().apply {
            arguments = bundleOf("sms" to smsData)
        }
    }

    /** Back to the phone input, which the code screen replaced on the back stack. */
    private fun openBack() {
        // Pops only the top entry, unlike openStartingScreen, which clears the stack.
        parentFragmentManager.popBackStack()
    }
}
