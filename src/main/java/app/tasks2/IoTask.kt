/*
 * IoTask calls its Source on every run and keeps no result. PendingEntry tracks one owner, and
 * release clears it. @Throws lets Java callers treat IOException as checked.
 */
package app.tasks2

import java.io.IOException

/** A task whose result is read from disk or the network by its [Source]. */
class IoTask(private val source: Source) {
    fun interface Source {
        @Throws(IOException::class)
        fun fetchResult(): Any?
    }

    @Throws(IOException::class)
    fun run(): Any? = source.fetchResult()
}

/** Reads a result that is ready. */
fun interface ResultReader {
    @Throws(IOException::class)
    fun readResult(): Any?
}

/** Who may hold a pending entry. */
interface EntryOwner

/** An entry held by at most one owner; changes go under [lock]. */
class PendingEntry(val lock: Any = Any()) {
    /**
     * Volatile, so a release on one thread is seen by readers on other threads.
     */
    @Volatile
    var owner: EntryOwner? = null

    fun release() {
        owner = null
    }
}

/** Hears about an entry; acts only when the entry is still its own. */
fun interface EntryCallback {
    fun notifyIfCurrent(entry: PendingEntry)
}
