/*
 * Dialog callback that ignores the dialog it gets and has the presenter check the network, then
 * start a fresh config load.
 */
package ui.payment

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.presenter.SubjectsPaymentConfigurationPresenter

class NetworkCheckCallback(private val presenter: SubjectsPaymentConfigurationPresenter) :
    (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(it: BaseBindingDialogFragment<*>) {
        presenter.checkNetworkAndProceed(LoadConfigAction(presenter))
    }
}
