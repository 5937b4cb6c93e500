/*
 * Wraps the task list presenter's onResultClick as a callback that takes a dialog fragment, which
 * it ignores.
 */
package app.diagnostic3

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist.DiagnosticTaskListPresenter

class PresenterResultClickCall(private val presenter : DiagnosticTaskListPresenter) : (BaseBindingDialogFragment<*>) -> Unit{
    public override fun invoke(dialog : BaseBindingDialogFragment<*>){
        presenter.onResultClick()
    }
}
