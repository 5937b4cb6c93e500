/*
 * Holds a reusable Room statement that deletes errors rows whose id equals its one bound argument.
 */
package app.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteErrorByIdStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val preparedQuery: String = "DELETE FROM errors WHERE id = ?"
    return preparedQuery
  }
}
