package logging

/** Where the app's log file lies: the logs screen reads it and shares it (LogFileProvider). */
typealias LogsProvider = LogFileProvider
