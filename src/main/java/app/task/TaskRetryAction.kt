/*
 * A function object that fits wherever a dialog button lambda is expected; each press calls
 * loadTask on the held presenter.
 */
package app.task

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskPresenter

/** The error dialog's retry button on a task screen: loads the task again. */
class TaskRetryAction(val presenter: TaskPresenter) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        presenter.loadTask()
    }
}
