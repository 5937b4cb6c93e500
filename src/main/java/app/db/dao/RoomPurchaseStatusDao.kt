/*
 * Reads and writes purchase status records in the PurchaseStatusEntity table through Room,
 * returning RxJava types whose work starts on subscription. An insertion adapter built in init
 * binds each entity's fields to an INSERT OR REPLACE statement, and insert writes a whole list
 * inside one transaction. getByUserUuid binds the user id into a query once and maps each cursor
 * row back into an entity. purchaseSource is stored as the enum constant's name and read back with
 * valueOf, so stored names must keep matching the constants.
 */
package app.db.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import data.DataModule
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.Callable
import ru.ixviza.androidapp.model.db.profile.PurchaseStatusEntity
import ru.ixviza.androidapp.model.domain.profile.PurchaseSource

class RoomPurchaseStatusDao(
    private val database: RoomDatabase
) : PurchaseStatusDao {
    private val converter: DataModule = DataModule()

    private val insertAdapter: EntityInsertionAdapter<PurchaseStatusEntity>

    init {
        this.insertAdapter = object : EntityInsertionAdapter<PurchaseStatusEntity>(database) {
            // OR REPLACE deletes any row whose key or unique value clashes and writes the new one
            // in its place; nullif stores an id of 0 as NULL.
            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `PurchaseStatusEntity` (`id`,`userUUID`,`purchaseSource`,`revenue`,`date`) VALUES (nullif(?, 0),?,?,?,?)"

            public override fun bind(statement: SupportSQLiteStatement, entity: PurchaseStatusEntity) {
                statement.bindLong(1, entity.id)
                if (entity.userUUID == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.userUUID)
                }
                val _tmp: PurchaseSource = entity.purchaseSource
                val _tmp_1: String? = _tmp.name
                if (_tmp_1 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmp_1)
                }
                // revenue is a Float widened to Double for binding and read back with getFloat, so
                // it returns at Float precision.
                statement.bindDouble(4, entity.revenue.toDouble())
                if (entity.date == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, entity.date)
                }
            }
        }
    }

    public override fun getByUserUuid(userUuid: String):
            Single<List<PurchaseStatusEntity>> {
        // SQLite matches table names without regard to case, so this lowercase name refers to the
        // same table the insert writes.
        val _sql: String = "SELECT * FROM purchasestatusentity WHERE userUUID = ?"
        // Bound once outside call: each subscription reruns the query for this same userUuid, and
        // the query goes back to Room's pool only from finalize.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, userUuid)
        return RxRoom.createSingle(object : Callable<List<PurchaseStatusEntity>> {
            protected fun finalize() {
                _statement.release()
            }

            public override fun call(): List<PurchaseStatusEntity> {
                val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfUserUUID: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userUUID")
                    val _cursorIndexOfPurchaseSource: Int =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseSource")
                    val _cursorIndexOfRevenue: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "revenue")
                    val _cursorIndexOfDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "date")
                    val _result: MutableList<PurchaseStatusEntity> =
                        ArrayList<PurchaseStatusEntity>(_cursor.getCount())
                    // No ORDER BY is given, so list order is whatever SQLite returns; a user with
                    // no rows yields an empty list, not an error.
                    while (_cursor.moveToNext()) {
                        val _item: PurchaseStatusEntity
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpUserUUID: String?
                        if (_cursor.isNull(_cursorIndexOfUserUUID)) {
                            _tmpUserUUID = null
                        } else {
                            _tmpUserUUID = _cursor.getString(_cursorIndexOfUserUUID)
                        }
                        val _tmpPurchaseSource: PurchaseSource
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfPurchaseSource)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPurchaseSource)
                        }
                        // A NULL purchaseSource makes !! throw; a name that is no longer among the
                        // PurchaseSource constants makes valueOf throw.
                        _tmpPurchaseSource = PurchaseSource.valueOf(_tmp!!)
                        val _tmpRevenue: Float
                        _tmpRevenue = _cursor.getFloat(_cursorIndexOfRevenue)
                        val _tmpDate: String?
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate)
                        }
                        // userUUID and date are read as nullable but forced with !!, so a single
                        // row with either column NULL fails the whole Single.
                        _item = PurchaseStatusEntity(_tmpId, _tmpUserUUID!!, _tmpPurchaseSource,
                            _tmpRevenue, _tmpDate!!)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
        })
    }

    public override fun insert(purchaseStatusList: List<PurchaseStatusEntity>): Completable =
        Completable.fromCallable(object : Callable<Unit> {
            public override fun call() {
                // One transaction covers the whole list: if any row throws, endTransaction rolls
                // back every row written so far, so the insert is all or nothing.
                database.beginTransaction()
                try {
                    insertAdapter.insert(purchaseStatusList)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        })
}
