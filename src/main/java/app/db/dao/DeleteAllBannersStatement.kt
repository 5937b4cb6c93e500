/*
 * Holds a reusable Room statement that deletes every row of subject_banners, with no bound
 * arguments.
 */
package app.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteAllBannersStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val preparedQuery: String = "DELETE FROM subject_banners "
    return preparedQuery
  }
}
