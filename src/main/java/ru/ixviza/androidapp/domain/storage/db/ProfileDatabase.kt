/*
 * Declares a separate version-1 Room database with a single purchase-status table, using
 * DataModule as its type converter class and exposing that table's DAO.
 */
package ru.ixviza.androidapp.domain.storage.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.db.dao.PurchaseStatusDao
import data.DataModule
import ru.ixviza.androidapp.model.db.profile.PurchaseStatusEntity

@Database(entities = [PurchaseStatusEntity::class], version = 1)
@TypeConverters(DataModule::class)
abstract class ProfileDatabase : RoomDatabase() {

  abstract fun purchaseStatusDao(): PurchaseStatusDao
}
