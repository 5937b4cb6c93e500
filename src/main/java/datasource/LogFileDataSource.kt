/*
 * Nothing is read until subscription: each subscriber gets a fresh read of the file the provider
 * names at that moment.
 */
package datasource

import io.reactivex.Single
import java.io.FileNotFoundException
import logging.FileLogTree
import logging.LogFileProvider

/**
 * Reads the log file that [fileLogTree] writes to, whole, when subscribed; a missing file fails
 * the Single.
 */
class LogFileDataSource(
    private val logFileProvider: LogFileProvider,
    private val fileLogTree: FileLogTree,
) : StringSource {

    override fun get(): Single<String> = Single.fromCallable {
        val logFile = logFileProvider.getLogFile()
        if (!logFile.exists()) {
            throw FileNotFoundException(logFile.path)
        }
        // readText reads the whole file into one string as UTF-8.
        logFile.readText()
    }
}
