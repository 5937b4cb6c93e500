/*
 * Every method passes its nullable argument unchanged to AppLog, so AppLog alone decides how null
 * is handled; JvmField lets Java callers reach the single shared instance as a static field.
 */
package app.logging

/**
 * The shared logger that screens, clients and callbacks write to through [a], handed on to
 * [AppLog]: [a] and [j] log at debug level, [c] logs a failure message and [d] a throwable at error
 * level.
 */
class a_2 {

    fun a(message: String?) {
        AppLog.debug(message)
    }

    fun j(message: String?) {
        AppLog.debug(message)
    }

    fun c(message: String?) {
        AppLog.error(message)
    }

    fun d(throwable: Throwable?) {
        AppLog.error(throwable)
    }

    companion object {
        @JvmField
        val a = a_2()
    }
}
