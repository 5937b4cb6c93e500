package app.profile.settings

import app.util2.asyncMaybe
import app.logging.Timber
import ru.ixviza.androidapp.presentation.screens.profile.settings.SettingsPresenter

class SettingsLoadProfileAction(private val presenter: SettingsPresenter) : () -> Unit {

    override fun invoke() {
        // Name and phone come straight from their interactors before the class lookup starts.
        presenter.viewState.showName(presenter.userFirstNameInteractor.firstName)
        presenter.viewState.showPhone(presenter.userPhoneNumberInteractor.identifier)

        // Disposed with the presenter on destroy; a failed class lookup is only logged.
        presenter.disposeOnDestroy(
            presenter.userClassFromCacheInteractor.getUserClass().asyncMaybe().subscribe(presenter.viewState::showClass, Timber::e)
        )
    }

}
