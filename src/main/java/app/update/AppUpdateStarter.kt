/*
 * Starts an in-app update for an activity with a Play Core AppUpdateManager. It asks for update
 * info and keeps one install-state listener, which shows the failure toast on failed installs. The
 * info result goes on to UpdateInfoListener or MultiCallback on the main thread.
 */
package app.update

import android.app.Activity
import app.logging.AppLog
import app.tasks.MultiCallback
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import updateflow.UpdateInfoListener

class AppUpdateStarter(private val showAppUpdateFailedToast: ErrorMessageShower) : ActivityHandler {
    /**
     * The last manager and its listener, kept so the next handle call can unregister it before
     * registering a new one.
     */
    private var registeredListener: Pair<AppUpdateManager, InstallStateUpdatedListener>? = null

    override fun handle(activity: Activity) {
        val applicationContext = activity.applicationContext
        // The manager is built from the application context, falling back to the given
        // context only if that is null.
        val appUpdateManager = AppUpdateManagerFactory.create(applicationContext.applicationContext ?: applicationContext)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        registeredListener?.let { (manager, listener) -> manager.unregisterListener(listener) }
        val installListener = InstallStateUpdatedListener { state ->
            AppLog.rootTree.debug("Install status: $state")
            // Status 5 is the case the log names FAILED; only then is the toast shown.
            if (state.installStatus() == 5) {
                AppLog.rootTree.debug("Install status is FAILED, Error code: ${state.installErrorCode()}")
                showAppUpdateFailedToast.showError(activity)
            }
        }
        appUpdateManager.registerListener(installListener)
        registeredListener = appUpdateManager to installListener

        val successListener = UpdateInfoListener(appUpdateManager, activity, this)
        val executor = TaskExecutors.MAIN_THREAD
        // Both result callbacks are posted to the main thread and receive this starter and the
        // activity.
        appUpdateInfoTask.addOnSuccessListener(executor, successListener)
        appUpdateInfoTask.addOnFailureListener(
            executor,
            MultiCallback(this, activity, 6)
        )
    }

    /** The update could not start or failed: the user sees the failure toast. */
    fun onUpdateFailed(activity: Activity) {
        showAppUpdateFailedToast.showError(activity)
    }
}
