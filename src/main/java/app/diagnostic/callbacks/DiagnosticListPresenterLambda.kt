/*
 * Adapts a dialog callback so that a dialog event makes the presenter load the diagnostic list
 * again.
 */
package app.diagnostic.callbacks

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.diagnostic.diagnosticlist.DiagnosticListPresenter

class DiagnosticListPresenterLambda(
    private val presenter: DiagnosticListPresenter,
) : (BaseBindingDialogFragment<*>) -> Unit {
    /**
     * Which dialog fires does not matter; each call starts a fresh load.
     */
    override fun invoke(it: BaseBindingDialogFragment<*>) {
        presenter.loadDiagnostics()
    }
}
