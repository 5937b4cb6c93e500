/*
 * Shows the optional update popup through the dialog interactor. The popup's setup block tracks
 * the screen and fills the texts from the config. It wires the action button to report an event,
 * start the update and dismiss, and wires the image to dismiss only. It then stores the current
 * time as the last display of the update prompt.
 */
package app.update

import androidx.fragment.app.FragmentActivity
import app.prefs2.AppPreferences
import app.util2.subscribeClicks
import app.util2.toSpannedHtml
import com.bumptech.glide.h_2
import torrafen.DialogInteractor
import app.binding.PopupContent
import ru.ixviza.androidapp.model.api.appupdate.AppUpdateConfig

class AppUpdateDialogPresenter(
    private val startAppUpdate: ActivityHandler,
    private val userPreferences: AppPreferences,
    private val dialogInteractor: DialogInteractor
) : AppUpdateDialogShower {
    override fun showUpdateDialog(activity: FragmentActivity, appUpdateConfig: AppUpdateConfig) {
        // this is the block's receiver, captured as dialog so the click handlers can dismiss it;
        // the timestamp write at the end runs each time the block runs.
        val form = PopupContent.BlockPopup.AppUpdatePopup(
            _block = { binding ->
                val dialog = this

                val analyticsSystems = h_2.a
                    ?: throw UninitializedPropertyAccessException("lateinit property analyticsSystems has not been initialized")
                for (system in analyticsSystems) {
                    // The activity serves as both context and activity, and tracking is skipped
                    // while it is finishing.
                    if (!activity.isFinishing) {
                        system.trackScreen(activity, activity, "popup.update.optional")
                    }
                }

                binding.titleTextView.text = appUpdateConfig.title.toSpannedHtml()
                binding.descriptionTextView.text = appUpdateConfig.text.toSpannedHtml()
                binding.actionButton.text = appUpdateConfig.buttonText

                binding.actionButton.subscribeClicks {
                    val clickSystems = h_2.a
                        ?: throw UninitializedPropertyAccessException("lateinit property analyticsSystems has not been initialized")
                    for (system in clickSystems) {
                        if (system.isPredefinedEvent("app_update_button")) {
                            system.reportEvent("app_update_button", null)
                        }
                    }
                    // The update starts before the popup is dismissed.
                    startAppUpdate.handle(activity)
                    dialog.dismiss()
                }

                binding.imageView.subscribeClicks {
                    dialog.dismiss()
                }

                userPreferences.lastShowAppUpdate.value = System.currentTimeMillis()
            }
        )

        dialogInteractor.showPopup(activity, form)
    }
}
