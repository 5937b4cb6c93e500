package app.update

import android.app.Activity
import app.logging.AppLog
import app.tasks.MultiCallback
import com.google.android.play.core.install.InstallState
import installs.InstallStateListener
import playtasks.TaskExecutors
import playupdate.UpdateComponent
import playupdate.UpdateContextModule
import playupdate.UpdateManagerFactory
import updateflow.UpdateInfoListener

class AppUpdateStarter(private val showAppUpdateFailedToast: ErrorMessageShower) : ActivityHandler {
    override fun handle(activity: Activity) {
        val applicationContext = activity.applicationContext
        // The update component is created once and shared
        val component = synchronized(UpdateManagerFactory::class.java) {
            if (UpdateManagerFactory.component == null) {
                // The component is built from the application context, falling back to the given
                // context only if that is null.
                UpdateManagerFactory.component = UpdateComponent(
                    UpdateContextModule(applicationContext.applicationContext ?: applicationContext)
                )
            }
            UpdateManagerFactory.component
        }
        val appUpdateManager = component.managerProvider.get()

        // The info task starts before listeners attach. Play Core tasks deliver already completed
        // results to late listeners.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateManager.registerListener(InstallStateListener<InstallState> { state ->
            AppLog.rootTree.debug("Install status: $state")
            // The code logs status 5 as FAILED, and only that status shows the toast.
            if (state.installStatus() == 5) {
                AppLog.rootTree.debug("Install status is FAILED, Error code: ${state.installErrorCode()}")
                showAppUpdateFailedToast.showError(activity)
            }
        })

        val successListener = UpdateInfoListener(appUpdateManager, activity, this)
        // Success and failure callbacks both run on the main thread, where they can show UI.
        val executor = TaskExecutors.MAIN_THREAD
        appUpdateInfoTask.addOnSuccessListener(executor, successListener)
        appUpdateInfoTask.addOnFailureListener(
            executor,
            MultiCallback(this, activity, 6)
        )
    }
}
