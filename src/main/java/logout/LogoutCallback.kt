/*
 * As a () -> Unit it fits any plain callback parameter; invoke calls the presenter's viewState.
 */
package logout

import ru.ixviza.androidapp.presentation.screens.config.AppConfigurationPresenter

/** Runs once the sign-out from the app configuration screen is done: the authorization screen opens. */
class LogoutCallback(val presenter: AppConfigurationPresenter) : () -> Unit {
    override fun invoke() {
        presenter.viewState.openAuthorizationScreen()
    }
}
