/*
 * Implements a dialog-button handler as a function type, so an instance can be passed where a
 * lambda is expected.
 */
package app.diagnostictasks

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist.DiagnosticTaskListPresenter

/** The error dialog's retry button on the diagnostic task list: loads the list again. */
class DiagnosticTaskRetryAction(val presenter: DiagnosticTaskListPresenter) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        // The dialog argument is not used; the retry only asks the presenter to load the list
        // again.
        presenter.loadData()
    }
}
