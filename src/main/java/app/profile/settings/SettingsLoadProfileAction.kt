/*
 * Shows the profile identifier as the name and the session label as the phone, then shows the user
 * class once its async lookup succeeds.
 */
package app.profile.settings

import app.util2.asyncSingle
import timber.log.Timber
import ru.ixviza.androidapp.presentation.screens.profile.settings.SettingsPresenter

class SettingsLoadProfileAction(private val presenter: SettingsPresenter) : () -> Unit {

    override fun invoke() {
        presenter.viewState.showName(presenter.profileInteractor.identifier)
        presenter.viewState.showPhone(presenter.sessionInteractor.label)

        // The subscription ends with the presenter, and errors are only logged.
        presenter.disposeOnDestroy(
            presenter.analyticsTracker.getCurrentUserClass().asyncSingle().subscribe(presenter.viewState::showClass) { Timber.e(it) }
        )
    }

}
