/*
 * Dialog callback that ignores its dialog and calls loadContent. SubjectResultConsumer hands it to
 * handleError as the retry step.
 */
package app.learning.view2

import ru.ixviza.androidapp.presentation.screens.subject.SubjectPresenter
import app.ui.base.BaseBindingDialogFragment

class PresenterRetryAction(
    private val presenter: SubjectPresenter
) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        presenter.loadContent()
    }

}
