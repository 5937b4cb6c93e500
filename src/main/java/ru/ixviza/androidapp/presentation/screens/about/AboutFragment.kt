/*
 * Shows an about screen with a version line, a back arrow and three copy buttons that start
 * hidden. Moxy fills the presenter field through @InjectPresenter. The presenter then pushes the
 * version text and the button visibility to this fragment through its view state. Each copy button
 * reads a value from an interactor held by the presenter and hands it to the presenter's clipboard
 * interactor.
 */
package ru.ixviza.androidapp.presentation.screens.about

import aboutview.AboutView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import ui.base.BaseBindingFragment
import binding.FragmentAboutBinding
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.R

@Suppress("unused")
class AboutFragment : BaseBindingFragment<FragmentAboutBinding>(), AboutView {
    @InjectPresenter
    lateinit var presenter: AboutPresenter

    /**
     * Shows or hides all three copy buttons together. GONE is used rather than INVISIBLE, so
     * hidden buttons take no layout space.
     */
    override fun setCopyButtonsVisible(isVisible: Boolean) {
        with(binding) {
            copyFbIdBtn.visibility = if (isVisible) View.VISIBLE else View.GONE
            copyFbTokenBtn.visibility = if (isVisible) View.VISIBLE else View.GONE
            copyFCMTokenBtn.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAboutBinding
        get() {
        return FragmentAboutBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sends the toolbar arrow through the activity's back dispatcher, so any registered back
        // callbacks run before the default back handling.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Each listener reads its value when the button is clicked, not when the view is built.
        // The current id or token is then passed to the clipboard interactor via invoke.
        binding.copyFbIdBtn.setOnClickListener {
            presenter.copyToClipboard.invoke(presenter.fbTokenInteractor.getFbId())
        }
        binding.copyFbTokenBtn.setOnClickListener {
            presenter.copyToClipboard.invoke(presenter.fbTokenInteractor.getFbToken())
        }
        binding.copyFCMTokenBtn.setOnClickListener {
            presenter.copyToClipboard.invoke(presenter.fcmTokenInteractor.getToken())
        }
    }

    override fun showVersion(version: String, versionCode: String) {
        // Both values fill the format string resource as its two arguments, for example "1.8.1"
        // and the code string the presenter sends.
        binding.versionTv.text = getString(R.string.about_fragment_version_format, version, versionCode)
    }

    override fun showFbIdCopiedToast() {
        Toast.makeText(requireContext(), R.string.message_fb_id_copied, Toast.LENGTH_LONG).show()
    }

    override fun showFbIdCopiedNotice() {
        Toast.makeText(requireContext(), R.string.message_fb_id_copied, Toast.LENGTH_LONG).show()
    }

    override fun showFirebaseToken(token: String) {
        Toast.makeText(requireContext(), token, Toast.LENGTH_LONG).show()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
