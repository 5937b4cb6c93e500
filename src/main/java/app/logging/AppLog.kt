package app.logging

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Static logging facade that dispatches to the installed log trees.
 */
object AppLog {

    /** Facade that forwards every logging call to all installed trees. */
    object LogTree : LogTree2() {
        /**
         * Delegate a debug log message with optional format args to all installed log trees.
         */
        override fun debug(message: String?, vararg args: Any?) {
            // Takes a local snapshot of the volatile array, so the loop walks one consistent set
            // of trees even if treesArray is replaced meanwhile.
            val treesArray = treesArray
            var i = 0
            val count = treesArray.size
            while (i < count) {
                // Trees run in array order with no catch, so an exception from one tree stops the
                // trees after it.
                treesArray[i].debug(message, *args)
                i++
            }
        }

        /**
         * Delegate a debug log of a throwable to all installed log trees.
         */
        override fun debug(throwable: Throwable?) {
            val treesArray = treesArray
            var i = 0
            val count = treesArray.size
            while (i < count) {
                treesArray[i].debug(throwable)
                i++
            }
        }

        /**
         * Delegate a error log with optional format args to all installed log trees.
         */
        override fun error(message: String?, vararg args: Any?) {
            val treesArray = treesArray
            var i = 0
            val count = treesArray.size
            while (i < count) {
                treesArray[i].error(message, *args)
                i++
            }
        }

        /**
         * Delegate an error log of a throwable to all installed log trees.
         */
        override fun error(throwable: Throwable?) {
            val treesArray = treesArray
            var i = 0
            val count = treesArray.size
            while (i < count) {
                treesArray[i].error(throwable)
                i++
            }
        }

        /**
         * Delegate a info log with optional format args to all installed log trees.
         */
        override fun info(message: String?, vararg args: Any?) {
            val treesArray = treesArray
            var i = 0
            val count = treesArray.size
            while (i < count) {
                treesArray[i].info(message, *args)
                i++
            }
        }

        /**
         * Delegate a verbose log message with optional format args to all installed log trees.
         */
        override fun verbose(message: String?, vararg args: Any?) {
            val treesArray = treesArray
            var i = 0
            val count = treesArray.size
            while (i < count) {
                treesArray[i].verbose(message, *args)
                i++
            }
        }

        /**
         * Delegate a warning log message with optional format args to all installed log trees.
         */
        override fun warn(message: String?, vararg args: Any?) {
            val treesArray = treesArray
            var i = 0
            val count = treesArray.size
            while (i < count) {
                treesArray[i].warn(message, *args)
                i++
            }
        }

        /**
         * Never reached: the facade only forwards calls to the installed trees.
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Every level method is overridden to forward, so the facade's own log is never meant
            // to run. Reaching it throws.
            throw AssertionError()
        }
    }

    /** The facade that forwards every call to all installed trees. */
    @JvmField
    val rootTree: LogTree2 = LogTree

    /** Installs [tree]; every later call goes to it as well, after the trees planted before it. */
    @JvmStatic
    fun plant(tree: LogTree2) {
        require(tree !== LogTree) { "Cannot plant AppLog into itself." }
        synchronized(trees) {
            trees.add(tree)
            treesArray = trees.toTypedArray()
        }
    }

    /** Tags the next call made on this thread, in every installed tree. */
    @JvmStatic
    fun tag(tag: String): LogTree2 {
        for (tree in treesArray) {
            tree.tag.set(tag)
        }
        return LogTree
    }

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = LogTree.debug(message, *args)

    @JvmStatic
    fun debug(throwable: Throwable?) = LogTree.debug(throwable)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = LogTree.debug(message, *args)

    @JvmStatic
    fun d(throwable: Throwable?) = LogTree.debug(throwable)

    @JvmStatic
    fun info(message: String?, vararg args: Any?) = LogTree.info(message, *args)

    @JvmStatic
    fun warn(message: String?, vararg args: Any?) = LogTree.warn(message, *args)

    @JvmStatic
    fun w(message: String?, vararg args: Any?) = LogTree.warn(message, *args)

    @JvmStatic
    fun error(message: String?, vararg args: Any?) = LogTree.error(message, *args)

    @JvmStatic
    fun error(throwable: Throwable?) = LogTree.error(throwable)

    @JvmStatic
    fun e(message: String?, vararg args: Any?) = LogTree.error(message, *args)

    @JvmStatic
    fun e(throwable: Throwable?) = LogTree.error(throwable)

    /** Logs [message] at error level with [throwable]'s stack trace appended, to every tree. */
    @JvmStatic
    fun e(throwable: Throwable?, message: String?, vararg args: Any?) {
        val treesArray = treesArray
        for (tree in treesArray) {
            tree.logInternal(Log.ERROR, throwable, message, *args)
        }
    }

    /**
     * Dispatch reads treesArray, not this list.
     */
    val trees: MutableList<LogTree2> = ArrayList()

    /** Array copy of the installed trees used for dispatch.  */
    @Volatile
    var treesArray: Array<LogTree2> = emptyArray()

    /** Base class for a log destination.  */
    abstract class LogTree2 {

        /** Per-thread tag, cleared after each log call. */
        val tag = ThreadLocal<String?>()

        fun getStackTraceString(t: Throwable): String {
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            t.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        /** Formats the message, appends the stack trace and passes the result to [log].  */
        fun logInternal(
            priority: Int,
            t: Throwable?,
            message: String?,
            vararg args: Any?
        ) {
            var message = message
            // The tag is read and cleared before the isLoggable check, so a tag set for a
            // filtered-out call does not carry over to the next call on this thread.
            val tag = this.tag.get()
            if (tag != null) {
                this.tag.remove()
            }
            if (!isLoggable(priority)) {
                return
            }
            // With an empty message and a throwable, the stack trace becomes the whole message.
            if (message.isNullOrEmpty()) {
                if (t == null) {
                    return  // Swallow message if it's null and there's no throwable.
                }
                message = getStackTraceString(t)
            } else {
                // Formatting happens only when args are given, so "50% done" with no args is
                // logged literally. With args, a bad format spec makes String.format throw.
                if (args.isNotEmpty()) {
                    message = String.format(message, *args)
                }
                if (t != null) {
                    // For example, "failed" plus a throwable gives "failed\n" followed by its
                    // stack trace.
                    message += "\n" + getStackTraceString(t)
                }
            }
            // t is passed as well, although its trace is already in the message.
            log(priority, tag, message, t)
        }

        /**
         * Return whether a message at `priority` should be logged.
         * @param priority Android log level.
         * [Log.VERBOSE], [Log.INFO], [Log.WARN], etc.
         * @return true if the message should be loggable
         */
        open fun isLoggable(priority: Int): Boolean {
            // By default every priority is logged; override to filter.
            return true
        }

        /**
         * Write a log message to its destination. Called for all level-specific methods by default.
         *
         * @param priority Log level. @see [Log.INFO], [Log.WARN], etc.
         * @param tag Tag for this log call. May be `null`.
         * @param message Formatted log message.
         * @param t Accompanying exceptions. May be `null`.
         */
        abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)

        /** Log a verbose message with optional format args.  */
        open fun verbose(message: String?, vararg args: Any?) {
            logInternal(Log.VERBOSE, null, message, *args)
        }

        /** Log a debug message with optional format args.  */
        open fun debug(message: String?, vararg args: Any?) {
            logInternal(Log.DEBUG, null, message, *args)
        }

        open fun debug(throwable: Throwable?) {
            // The message is null, so nothing is logged when throwable is also null.
            logInternal(Log.DEBUG, throwable, null)
        }

        /** Log an info message with optional format args.  */
        open fun info(message: String?, vararg args: Any?) {
            logInternal(Log.INFO, null, message, *args)
        }


        /** Log a warning message with optional format args.  */
        open fun warn(message: String?, vararg args: Any?) {
            logInternal(Log.WARN, null, message, *args)
        }


        /** Log an error message with optional format args.  */
        open fun error(message: String?, vararg args: Any?) {
            logInternal(Log.ERROR, null, message, *args)
        }

        /** Log an error throwable.  */
        open fun error(throwable: Throwable?) {
            logInternal(Log.ERROR, throwable, null)
        }
    }
}
