/*
 * A no-argument callback that tells the presenter's view state to open the authorization screen.
 */
package ralledex

import ru.ixviza.androidapp.presentation.screens.ralledex.RalleDexPresenter

class OpenAuthorizationAction(presenter: RalleDexPresenter) : () -> Unit {
    private val presenter: RalleDexPresenter
    override fun invoke() {
        presenter.viewState.openAuthorizationScreen()
    }

    init {
        this.presenter = presenter
    }
}
