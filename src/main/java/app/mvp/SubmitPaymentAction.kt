/*
 * Dialog callback that ignores its dialog and asks the presenter to load the subjects paywall for
 * the configuration model and source string fixed at construction.
 */
package app.mvp

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectsConfigurationModel
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment.SubjectsPaymentPresenter

class SubmitPaymentAction(
    private val presenter: SubjectsPaymentPresenter,
    private val model: SubjectsConfigurationModel,
    private val source: String
) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(it: BaseBindingDialogFragment<*>) {
        presenter.loadSubjectsPaywall(model, source)
    }
}
