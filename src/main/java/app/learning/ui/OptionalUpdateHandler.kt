/*
 * Shows the optional app update dialog only when the update type is OPTIONAL and the deep link
 * engine reports nothing available. Otherwise it runs the fragment's return callback.
 */
package app.learning.ui

import androidx.fragment.app.FragmentActivity
import ru.ixviza.androidapp.model.api.appupdate.AppUpdateConfig
import ru.ixviza.androidapp.model.api.appupdate.UpdateType
import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment

class OptionalUpdateHandler(
    private val fragment: LearningFragment,
    private val activity: FragmentActivity
) : (AppUpdateConfig?, UpdateType) -> Unit {

    override fun invoke(updateConfig: AppUpdateConfig?, updateType: UpdateType) {
        with(fragment) {
            if (updateType == UpdateType.OPTIONAL && !deepLinkEngine.isAvailable()) {
                // A null config with OPTIONAL type does nothing, not even the return callback.
                updateConfig?.let {
                    showOptionalAppUpdate.showUpdateDialog(this@OptionalUpdateHandler.activity, it)
                }
            } else onReturnCallback?.invoke()
        }
    }
}
