/*
 * Dialog action that makes the presenter load results; the dialog passed in is not used.
 */
package app.belvinor

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.diagnostic.belvinor.BelviNorPresenter

class PresenterPrimaryAction(
    private val presenter: BelviNorPresenter,
) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        presenter.loadResults()
    }
}
