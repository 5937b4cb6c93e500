/*
 * Does the same as PresenterRetryAction: it ignores the dialog it is given and calls the
 * presenter's loadContent.
 */
package app.learning.view2

import ru.ixviza.androidapp.presentation.screens.subject.SubjectPresenter
import app.ui.base.BaseBindingDialogFragment

class PresenterSyncAction(
    private val presenter: SubjectPresenter
) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        presenter.loadContent()
    }

}
