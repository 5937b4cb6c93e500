/*
 * Calls initUserClassCache on the main presenter whenever it is invoked, and it ignores the dialog
 * fragment passed in.
 */
package navigation

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.main.MainPresenter

class MainPresenterAction(
        private val presenter: MainPresenter
) : Function1<BaseBindingDialogFragment<*>, Unit> {
    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        presenter.initUserClassCache()
    }
}
