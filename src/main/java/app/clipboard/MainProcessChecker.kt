/*
 * Tells whether the code runs in the app's main process. It scans the running app processes for
 * the current pid and compares that entry's name with the package name. A process whose name
 * differs from the package name gives false. The found name is written to the debug log first.
 */
package app.clipboard

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import app.logging.AppLog

class MainProcessChecker(
    val context: Context) : ConditionChecker {
    override fun isReady(): Boolean
        {
            val pid = Process.myPid()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            var processName: String? = null
            for (processes in manager.runningAppProcesses)
            {
                if (processes.pid == pid)
                {
                    processName = processes.processName
                    break
                }
            }
            AppLog.debug("Process name: $processName")
            // An unknown process is treated as the main one
            return if (processName != null) processName == context.packageName else true
        }
}
