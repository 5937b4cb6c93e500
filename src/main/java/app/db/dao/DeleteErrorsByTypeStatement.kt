/*
 * Holds a reusable Room statement that deletes errors rows of one type dated at or before a bound
 * cutoff.
 */
package app.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteErrorsByTypeStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val preparedQuery: String = "DELETE FROM errors WHERE type = ? AND date <= ?"
    return preparedQuery
  }
}
