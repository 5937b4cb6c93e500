/*
 * Shows the required app update dialog in the auth container's full-screen container when the
 * update type is REQUIRED; every other update type does nothing. Being a function type, it can be
 * passed around as a plain callback.
 */
package app.authupdate

import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.api.appupdate.AppUpdateConfig
import ru.ixviza.androidapp.model.api.appupdate.UpdateType
import ru.ixviza.androidapp.presentation.screens.auth.authcontainer.AuthContainerFragment

class RequiredAppUpdateHandler(
    private val authContainerFragment: AuthContainerFragment
) : (AppUpdateConfig?, UpdateType) -> Unit {

    override fun invoke(updateConfig: AppUpdateConfig?, updateType: UpdateType) {
        when (updateType) {
            UpdateType.REQUIRED -> {
                // A null config skips the dialog even when the update is required.
                if (updateConfig != null)
                    authContainerFragment.showRequiredAppUpdate.showUpdateDialogForResult(
                        authContainerFragment.requireActivity(),
                        R.id.fullScreenContainer,
                        updateConfig
                    )
            }

            else -> {}

        }
    }
}
