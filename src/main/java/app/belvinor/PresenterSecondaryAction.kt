/*
 * Dialog action that makes the presenter clear the diagnostic; the dialog passed in is not used.
 */
package app.belvinor

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.diagnostic.belvinor.BelviNorPresenter

class PresenterSecondaryAction(
    private val presenter: BelviNorPresenter,
) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        presenter.clearDiagnostic()
    }
}
