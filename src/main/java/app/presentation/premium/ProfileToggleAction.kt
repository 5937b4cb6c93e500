/*
 * Passes the boolean it is invoked with to the profile view state to show or hide the gifts
 * button.
 */
package app.presentation.premium

import ru.ixviza.androidapp.presentation.screens.profile.ProfilePresenter

class ProfileToggleAction(
    private val presenter: ProfilePresenter
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        presenter.viewState.setGiftsButtonVisibility(checked)
    }
}
