/*
 * Callback that opens the authorization screen on the settings view; SettingsLogoutAction passes
 * it to logout.
 */
package app.profile.settings

import ru.ixviza.androidapp.presentation.screens.profile.settings.SettingsPresenter

class SettingsOpenAuthAction(private val presenter: SettingsPresenter) : () -> Unit {

    override fun invoke() {
        presenter.viewState.openAuthorizationScreen()
    }

}
