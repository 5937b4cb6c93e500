/*
 * Logs out, handing over an action that opens the authorization screen, then runs the profile
 * router's completable and clears the banner or logs the error, disposed with the presenter.
 */
package app.profile.settings

import app.util2.asyncCompletable
import app.deeplink2.BannerClearAction
import app.deeplink2.ErrorLogger
import ru.ixviza.androidapp.presentation.screens.profile.settings.SettingsPresenter

class SettingsLogoutAction(private val presenter: SettingsPresenter) : () -> Unit {

    override fun invoke() {
        presenter.logout.logout(SettingsOpenAuthAction(presenter))

        presenter.disposeOnDestroy(
            presenter.profileRouter.getAction().asyncCompletable().subscribe(BannerClearAction.bannerClear, ErrorLogger.bannerClearError)
        )
    }

}
