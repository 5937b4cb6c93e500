/*
 * Nothing is read until subscription; the whole file is read as UTF-8 text.
 */
package interactors

import io.reactivex.Maybe
import logging.LogFileProvider

/**
 * Reads the app's log file for the logs screen. A missing or unreadable file is an error (the
 * screen then says the logs were not found); an empty file gives no value.
 */
class LogsInteractor(private val logFileProvider: LogFileProvider) {

    fun get(): Maybe<String> = Maybe.fromCallable {
        // A null from the callable makes the Maybe complete empty.
        logFileProvider.getLogFile().readText().takeIf { it.isNotEmpty() }
    }
}
