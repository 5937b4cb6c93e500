/*
 * Dialog result callback that sends the report it was built with through the presenter, whichever
 * dialog fragment invokes it.
 */
package app.report

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.model.domain.learning.reportproblem.GeneralReport
import ru.ixviza.androidapp.presentation.screens.reportproblem.ReportProblemPresenter

class ReportProblemResultHandler(
    private val presenter: ReportProblemPresenter,
    private val report: GeneralReport
) : (BaseBindingDialogFragment<*>) -> Unit {

    override fun invoke(p1: BaseBindingDialogFragment<*>) {
        presenter.sendReport(report)
    }
}
