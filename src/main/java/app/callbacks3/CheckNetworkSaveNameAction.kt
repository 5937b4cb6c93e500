/*
 * Dialog callback that ignores the dialog it receives and hands a SaveFirstNameAction for the same
 * presenter and name to presenter.checkNetworkAndProceed.
 */
package app.callbacks3

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.profile.edit.name.EditNamePresenter

class CheckNetworkSaveNameAction(
    private val presenter: EditNamePresenter,
    private val name: String
) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(arg: BaseBindingDialogFragment<*>) {
        val action = SaveFirstNameAction(presenter, name)
        presenter.checkNetworkAndProceed(action)
    }
}
