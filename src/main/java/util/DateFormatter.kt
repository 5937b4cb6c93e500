/*
 * A fresh SimpleDateFormat per call means no shared instance of that non-thread-safe class; UTC
 * makes the literal Z true, and the US locale keeps digits ASCII.
 */
package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Writes a date in the UTC form that parseUtcDate reads, for example 2024-03-01T10:15:00.000Z.
 */
object DateFormatter {
    fun format(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(date)
}
