/*
 * Every log call goes through android.util.Log with the tag prefixed by PREFIX; n is a null check
 * that throws NullPointerException naming the argument.
 */
package io.sentry.config

import android.util.Log

/** Log and argument helpers of the transport and fetch code (tags are prefixed as the transport logs them). */
object b_2 {
    private const val PREFIX = "TRuntime."

    /** Returns [value], failing with [name] when it is null. */
    @JvmStatic
    fun <T> n(value: T?, name: String): T = value ?: throw NullPointerException("$name cannot be null")

    /** Debug message [format] with one argument, under [tag]. */
    @JvmStatic
    fun u(tag: String, format: String, argument: Any?) {
        // Formatted with the default locale; a specifier that doesn't fit the argument throws.
        Log.d(PREFIX + tag, String.format(format, argument))
    }

    /** Error [message] with its cause, under [tag]. */
    @JvmStatic
    fun w(tag: String, message: String, error: Throwable?) {
        // A null error logs the message alone.
        Log.e(PREFIX + tag, message, error)
    }

    /** Debug [message] of the transport. */
    @JvmStatic
    fun z(message: String) {
        Log.d(PREFIX + "CctTransportBackend", message)
    }
}
