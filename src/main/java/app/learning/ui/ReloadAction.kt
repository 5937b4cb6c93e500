/*
 * Dialog callback that asks the presenter to load the freemium config again; ErrorHandlerAction
 * hands it out as the retry button.
 */
package app.learning.ui

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.learning.LearningPresenter

class ReloadAction(
    private val presenter: LearningPresenter
) : (BaseBindingDialogFragment<*>) -> Unit {

    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        presenter.loadFreemiumConfig()
    }

}
