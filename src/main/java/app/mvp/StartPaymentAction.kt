/*
 * Dialog callback that starts the subject purchase through the presenter, using the activity
 * captured at construction rather than anything from the dialog it receives.
 */
package app.mvp

import android.app.Activity
import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment.SubjectsPaymentPresenter

class StartPaymentAction(
    private val presenter: SubjectsPaymentPresenter,
    private val activity: Activity
) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(arg: BaseBindingDialogFragment<*>) {
        presenter.purchaseSubjects(activity)
    }
}
