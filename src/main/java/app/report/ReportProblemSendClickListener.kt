/*
 * Send click handler that copies the input field text into the fragment's current report, then
 * sends that same report. The copy comes first so the sent report carries the user's text.
 */
package app.report

import android.view.View
import ru.ixviza.androidapp.presentation.screens.reportproblem.ReportProblemFragment

class ReportProblemSendClickListener(
    private val fragment: ReportProblemFragment
) : (View) -> Unit {

    override fun invoke(p1: View) {
        fragment.report!!.apply {
            val viewBinding = fragment.binding
            // Input is trimmed before storing.
            userManualInput = viewBinding.inputField.text.toString().trim()
        }

        fragment.presenter.sendReport(fragment.report!!)
    }
}
