/*
 * Dialog callback that ignores its dialog and asks the presenter to load subscription subjects,
 * passing along the callback given at construction.
 */
package app.mvp

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment.SubjectsPaymentPresenter

class RunWithCallbackAction(
    private val presenter: SubjectsPaymentPresenter,
    private val callback: () -> Unit
) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(arg: BaseBindingDialogFragment<*>) {
        presenter.loadSubscriptionSubjects(callback)
    }
}
