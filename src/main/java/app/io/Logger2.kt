package app.io

import java.util.logging.Logger

/** The logger okio reports its own failures to, such as a timed-out socket that won't close. */
@JvmField
val Logger2: Logger = Logger.getLogger("okio.Okio")

/**
 * Android throws an AssertionError, caused by "getsockname failed", when a socket that is already
 * closed is closed again; that one is only logged.
 */
val AssertionError.isAndroidGetsocknameError: Boolean
    get() = cause != null && message?.contains("getsockname failed") == true
