/*
 * Dialog callback that forwards a button press to the presenter's view state, whatever dialog
 * raised it.
 */
package app.learning.ui

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.learning.LearningPresenter

class ViewStateAction(
    private val presenter: LearningPresenter
) : (BaseBindingDialogFragment<*>) -> Unit {

    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        presenter.viewState.onDialogAction()
    }
}
