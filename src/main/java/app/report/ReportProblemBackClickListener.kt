/*
 * Back click handler that pops the host activity's fragment back stack, and does nothing when the
 * fragment has no activity.
 */
package app.report

import android.view.View
import ru.ixviza.androidapp.presentation.screens.reportproblem.ReportProblemFragment

class ReportProblemBackClickListener(
    private val fragment: ReportProblemFragment
) : (View) -> Unit {

    override fun invoke(p1: View) {
        fragment.activity?.supportFragmentManager?.popBackStack()
    }
}
