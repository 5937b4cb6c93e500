/*
 * A named function object used as the error dialog's retry handler; each press starts a new
 * loadDiagnostic call on the presenter given at construction.
 */
package app.taskscontainer

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.taskscontainer.TasksContainerPresenter

/** The error dialog's retry button on the test container: loads the diagnostic again. */
class TasksContainerErrorAction(val presenter: TasksContainerPresenter) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        presenter.loadDiagnostic()
    }
}
