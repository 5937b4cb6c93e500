/*
 * Asks the main presenter's viewState to restart the main screen, and it ignores the dialog
 * fragment passed in.
 */
package navigation

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.main.MainPresenter

class MainScreenRestartAction(
        private val presenter: MainPresenter
) : Function1<BaseBindingDialogFragment<*>, Unit> {
    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        presenter.viewState.restartMainScreen()
    }

}
