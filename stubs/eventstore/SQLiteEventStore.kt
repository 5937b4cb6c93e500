// Stand-in for the data transport library's event store (not served): events waiting for upload, by transport context, in SQLite.
package eventstore

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import x1.q_2

/**
 * Keeps the transport contexts (backend name, priority, extras) and their pending events in two
 * tables of [database]; the tables are created when missing.
 */
class SQLiteEventStore(private val database: SQLiteDatabase) {

    /** One step of a query over the store, given the database or a cursor. */
    fun interface Function<T, U> {
        fun apply(input: T): U
    }

    /** A unit of work that runs inside one transaction of the store. */
    fun interface CriticalSection<T> {
        fun execute(): T
    }

    /** One metadata entry of an event: a key and its value. */
    data class Metadata(val key: String, val value: String)

    init {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, " +
                "priority INTEGER NOT NULL, extras TEXT, next_request_ms INTEGER NOT NULL DEFAULT 0)"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, " +
                "transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL)"
        )
    }

    /** The database, open for reading and writing. */
    fun C(): SQLiteDatabase = database

    /** The row id of [context], or null when no row holds it yet. */
    fun G(db: SQLiteDatabase, context: q_2): Long? {
        val selection = StringBuilder("backend_name = ? and priority = ?")
        val args = arrayListOf(context.backendName, context.priority.toString())
        if (context.extras == null) {
            selection.append(" and extras is null")
        } else {
            selection.append(" and extras = ?")
            args.add(context.extras)
        }
        return Y(
            db.query("transport_contexts", arrayOf("_id"), selection.toString(), args.toTypedArray(), null, null, null),
            Function { cursor -> if (cursor.moveToNext()) cursor.getLong(0) else null }
        )
    }

    /** Stores one event of [context] and returns its row id. */
    fun persist(context: q_2, transportName: String, timestampMs: Long, payload: ByteArray): Long =
        a(CriticalSection {
            val contextId = G(database, context) ?: database.insert("transport_contexts", null, ContentValues().apply {
                put("backend_name", context.backendName)
                put("priority", context.priority)
                put("extras", context.extras)
            })
            database.insert("events", null, ContentValues().apply {
                put("context_id", contextId)
                put("transport_name", transportName)
                put("timestamp_ms", timestampMs)
                put("payload", payload)
            })
        })

    /** Whether at least one event of [context] waits for upload. */
    fun O(context: q_2): Boolean = a(CriticalSection {
        val contextId = G(database, context)
        if (contextId == null) false
        else Y(
            database.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(contextId.toString())),
            Function { cursor -> cursor.moveToNext() }
        )
    })

    /** Runs [section] in one transaction: committed when it returns, rolled back when it throws. */
    fun <T> a(section: CriticalSection<T>): T {
        database.beginTransaction()
        try {
            val result = section.execute()
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }

    companion object {
        /** Applies [function] to [cursor] and closes the cursor afterwards. */
        @JvmStatic
        fun <T> Y(cursor: Cursor, function: Function<Cursor, T>): T {
            try {
                return function.apply(cursor)
            } finally {
                cursor.close()
            }
        }
    }
}
