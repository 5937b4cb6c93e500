/*
 * Shows the app's log text in a scrolling view and lets the user share the log file. Moxy injects
 * LogsPresenter, which on attach calls either showLogs with the text or showLogsNotFound.
 * sendLogsFile is the view method that builds the share intent for a given file and report text.
 */
package ru.ixviza.androidapp.presentation.screens.logs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import ui.base.BaseBindingFragment
import binding.ScrollButtonBinding
import app.dialogs.NavigationClickListener3
import logsview.LogsView
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.R
import java.io.File

class LogsFragment : BaseBindingFragment<ScrollButtonBinding>(), LogsView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ScrollButtonBinding
        get() {
        return LogsFragmentBindingInflater
    }

    @InjectPresenter
    lateinit var presenter: LogsPresenter

    override fun sendLogsFile(file: File, reportInfo: String) {
        // Without an attached context, nothing is shared and no error is shown.
        context?.let {
            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // configured for this authority.
            val logsFileUri = FileProvider.getUriForFile(it, "ru.ixviza.androidapp.fileprovider", file)
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, reportInfo)
                putExtra(Intent.EXTRA_STREAM, logsFileUri)
                type = "text/plain"
            }
            // The chooser lets the user pick the receiving app; the text and the file stream
            // travel in the same ACTION_SEND intent.
            startActivity(Intent.createChooser(intent, getString(R.string.title_send_logs)))
        }
    }

    override fun showLogsNotFound() {
        Toast.makeText(context, "Logs file not found", Toast.LENGTH_LONG).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.includedToolbar.textView.setText(R.string.title_logs)
        binding.includedToolbar.imageView.visibility = View.GONE

        binding.button.setOnClickListener(
            /* l = */
            NavigationClickListener3(this@LogsFragment, 4)
        )
    }

    override fun showLogs(logs: String) {
        binding.textView.setText(logs)
        // The scroll is posted so it runs after the new text is laid out; run at once, fullScroll
        // would measure the old content.
        binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
    }
}
