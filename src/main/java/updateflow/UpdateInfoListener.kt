/*
 * Runs once the update info arrives. It logs the availability, then either launches Play's
 * immediate update flow on the given activity or calls the starter's failure callback. Every info
 * that arrives ends in exactly one of the two.
 */
package updateflow

import android.app.Activity
import android.content.IntentSender
import app.logging.AppLog
import app.update.AppUpdateStarter
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Receives the Play update info for the mandatory update: when an immediate update is available
 * (or one is already in progress) its flow starts, with the request code the update screen
 * checks in onActivityResult; otherwise the update can't start and [starter] reports the failure.
 */
class UpdateInfoListener(
    private val appUpdateManager: AppUpdateManager,
    private val activity: Activity,
    private val starter: AppUpdateStarter
) : OnSuccessListener<AppUpdateInfo> {

    override fun onSuccess(info: AppUpdateInfo) {
        val availability = info.updateAvailability()
        AppLog.rootTree.debug("App update availability: $availability")
        // Example: UPDATE_AVAILABLE with IMMEDIATE not allowed gives false and takes the failure
        // path; UPDATE_NOT_AVAILABLE fails whatever types are allowed.
        val startable = (availability == UpdateAvailability.UPDATE_AVAILABLE ||
            availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) &&
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        if (!startable) {
            starter.onUpdateFailed(activity)
            return
        }
        try {
            appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, REQ_CODE_UPDATE_APP)
        } catch (e: IntentSender.SendIntentException) {
            // A flow whose intent can't be sent counts as a failed update, the same as an
            // unavailable one.
            AppLog.rootTree.debug(e)
            starter.onUpdateFailed(activity)
        }
    }

    companion object {
        /** The request code AppUpdateDialogFragment.onActivityResult checks. */
        const val REQ_CODE_UPDATE_APP = 1
    }
}
