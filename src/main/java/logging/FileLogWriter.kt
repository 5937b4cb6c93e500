/*
 * Collects log text in memory and writes it to a file on one background thread, in chunks of at
 * least 4 KiB. write appends to the shared buffer. Once the buffer reaches that size, write hands
 * a snapshot to a LogWriteTask. Text below the threshold stays in memory until later writes push
 * the buffer past it. Each task creates the file and its directory when missing, shrinks the file
 * when it would pass 5 MiB, and then appends its chunk.
 */
package logging

import android.util.Log
import java.io.File
import java.util.concurrent.Executors

class FileLogWriter(private val file: File) {
    private val maxSize = 5 * 1024 * 1024
    private val bufferSize = 4 * 1024
    /**
     * One thread runs the tasks one at a time in submission order, so chunks reach the file in
     * order and two tasks never write it at once.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val buffer = StringBuffer(bufferSize)

    private class LogWriteTask(
        private val file: File,
        private val buffer: StringBuffer,
        private val maxSize: Int,
    ) : Runnable {
        override fun run() {
            writeLog()
        }

        private fun writeLog() {
            try {
                val logDir = file.parentFile
                logDir?.let {
                    if (!it.exists()) {
                        it.mkdirs()
                        it.mkdir()
                    }
                }
                if (!file.exists()) {
                    file.createNewFile()
                }

                // Keep only the newer half of the lines once the size limit would be exceeded
                val length = file.length()
                // Example: a 5,240,000-byte file plus a 4,096-character chunk exceeds 5,242,880,
                // so a 1,001-line file keeps its last 500 lines before the append.
                if (length + buffer.length > maxSize) {
                    val lines = file.readLines()
                    val filtered = lines.takeLast(lines.size / 2).joinToString("\n")
                    file.writeText(filtered)
                }

                val string = buffer.toString()
                file.appendText(string)
            } catch (e: Exception) {
                Log.e(FileLogWriter::class.simpleName, "Failed to write log: ${e.message}")
            }
        }
    }

    fun write(log: String) {
        buffer.append(log)
        if (buffer.length >= bufferSize) {
            synchronized(this) {
                // The task gets a copy because the shared buffer is cleared right after and keeps
                // receiving new text.
                val toWrite = StringBuffer(buffer)
                buffer.delete(0, buffer.length)
                executor.submit(LogWriteTask(file, toWrite, maxSize))
            }
        }
    }
}
