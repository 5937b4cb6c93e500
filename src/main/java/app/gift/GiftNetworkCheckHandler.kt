/*
 * Implements a dialog-button handler as a function type, so it can be passed wherever a lambda is
 * expected.
 */
package app.gift

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.gifts.GiftsPresenter

/**
 * The retry of the gifts screen's error dialog: loads the gift again once the network check lets
 * it through. The dialog argument is unused.
 */
class GiftNetworkCheckHandler(
    private val presenter: GiftsPresenter
) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        // A new loader is built for each retry, and it runs only when checkNetworkAndProceed lets
        // it through.
        presenter.checkNetworkAndProceed(GiftEngineLoader(presenter))
    }
}
