/*
 * Formats each log call into one text entry and passes it to a FileLogWriter for the file returned
 * by getLogFile. The entry holds the time, a level letter, the tag and the message. When a
 * throwable is given, it adds that throwable's message and stack trace.
 */
package logging

import android.util.Log
import app.logging.AppLog
import app.util2.StringBuilderWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileLogTree(logFileProvider: LogFileProvider) : AppLog.LogTree2() {
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss:SSS", Locale.getDefault())
    private val fileWriter = FileLogWriter(logFileProvider.getLogFile())

    override fun isLoggable(level: Int): Boolean {
        // VERBOSE is the lowest android.util.Log level, so every standard level is accepted.
        return level >= Log.VERBOSE
    }

    override fun log(level: Int, tag: String?, message: String, t: Throwable?) {
        if (!isLoggable(level)) {
            return
        }
        // Example: level DEBUG, tag "Net" and message "up" give the formatted time followed by "
        // D/Net: up". A null tag is appended as "null".
        val stringBuilder = StringBuilder()
            .append(dateFormat.format(Date()))
            .append(" ")
            .append(
                when (level) {
                    Log.VERBOSE -> "V/"
                    Log.DEBUG -> "D/"
                    Log.INFO -> "I/"
                    Log.WARN -> "W/"
                    Log.ERROR -> "E/"
                    Log.ASSERT -> "A/"
                    else -> "?/"
                }
            )
            .append(tag)
            .append(": ")
            .append(message)

        if (t != null) {
            stringBuilder.append("\n")
            // For a StackOverflowError only the class name is written, with no message or stack
            // trace.
            if (t is StackOverflowError) {
                stringBuilder.append(StackOverflowError::class.java.simpleName)
            } else {
                val stringBuilderWriter = StringBuilderWriter()
                // Other throwables start with their message, or the class name when the message is
                // null, then a comma and the printed stack trace.
                stringBuilderWriter.append("${t.message ?: "${t.javaClass.name}"}, ")
                t.printStackTrace(PrintWriter(stringBuilderWriter))
                stringBuilder.append(stringBuilderWriter.toString())
            }
        }

        stringBuilder.append("\n")
        val logMessage = stringBuilder.toString()
        fileWriter.write(logMessage)
    }
}
