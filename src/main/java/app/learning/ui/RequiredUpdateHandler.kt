/*
 * Routes an update check result for the learning fragment. A REQUIRED update opens the update
 * dialog for a result in the activity's fragment container, and every other type runs the
 * fragment's return callback.
 */
package app.learning.ui

import androidx.fragment.app.FragmentActivity
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.api.appupdate.AppUpdateConfig
import ru.ixviza.androidapp.model.api.appupdate.UpdateType
import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment

class RequiredUpdateHandler(
    private val fragment: LearningFragment,
    private val activity: FragmentActivity
) : (AppUpdateConfig?, UpdateType) -> Unit {

    override fun invoke(updateConfig: AppUpdateConfig?, updateType: UpdateType) {
        with(fragment) {
            when (updateType) {
                UpdateType.REQUIRED -> {
                    // With REQUIRED but a null config nothing happens, and the return callback is
                    // not run either.
                    updateConfig?.let {
                        showRequiredAppUpdate.showUpdateDialogForResult(
                            this@RequiredUpdateHandler.activity,
                            R.id.viewActivityFragmentContainer,
                            it
                        )
                    }
                }

                else -> {
                    onReturnCallback?.invoke()
                }
            }
        }
    }
}
