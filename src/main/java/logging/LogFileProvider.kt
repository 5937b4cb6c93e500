/*
 * Places the log file at logs/logs.txt inside the app's external files directory.
 */
package logging

import android.content.Context
import java.io.File

class LogFileProvider(
    private val context: Context,
) {
    fun getLogFile(): File = File(File(context.getExternalFilesDir(null), "logs"), "logs.txt")
}
