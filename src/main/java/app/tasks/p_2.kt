package app.tasks

import eventstore.SQLiteEventStore

/**
 * Uploads the stored events of the data transport: [c] is the store whose pending events it
 * checks and sends (app.tasks.MultiCallback asks it whether a context has any).
 */
class p_2(@JvmField val c: SQLiteEventStore)
