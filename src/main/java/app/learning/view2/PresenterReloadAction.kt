/*
 * Dialog callback that ignores the dialog it receives. It reloads trainers through loadTrainers on
 * the SubjectPresenter class, passing the held presenter.
 */
package app.learning.view2

import ru.ixviza.androidapp.presentation.screens.subject.SubjectPresenter
import app.ui.base.BaseBindingDialogFragment

class PresenterReloadAction(
    private val presenter: SubjectPresenter
) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        SubjectPresenter.loadTrainers(presenter)
    }

}
