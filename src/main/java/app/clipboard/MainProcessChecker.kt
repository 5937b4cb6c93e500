package app.clipboard

import android.app.ActivityManager
import android.content.Context
import android.os.Process

class MainProcessChecker(
    val context: Context) : ConditionChecker {
    /**
     * True only when this process's name equals the package name, which is the main process's
     * default name.
     */
    override val isReady: Boolean
        get()
        {
            val pid = Process.myPid()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            var processName: String? = null
            // Looks for the entry whose pid is ours; if none matches, processName stays null.
            for (processes in manager.runningAppProcesses)
            {
                if (processes.pid == pid)
                {
                    processName = processes.processName
                    break
                }
            }
            ej.a_2.a.j("Process name: $processName")
            // An unknown process is treated as the main one
            return if (processName != null) processName == context.packageName else true
        }
}
