/*
 * Stores and queries error records in the errors table through Room, wrapping each call in RxJava
 * types that do nothing until subscribed. Inserts go through an insertion adapter built in init,
 * and deletes go through two shared statements that are acquired, bound and released on each call.
 * The read binds a query once and maps cursor rows to ErrorEntity. Writes run inside a
 * transaction, so a failure rolls them back. getByTypeAfter keeps date > cutoff while
 * deleteByTypeBefore removes date <= cutoff, so with the same cutoff the two calls split the rows
 * with no overlap.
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
import app.room.converters.AppTypeConverters
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromCallable
import java.util.concurrent.Callable
import ru.ixviza.androidapp.model.db.ErrorEntity
import ru.ixviza.androidapp.model.domain.errorengine.ErrorType

class RoomErrorDao(
    private val database: RoomDatabase
) : ErrorDao {
    private val converter: AppTypeConverters = AppTypeConverters()

    private val __insertionAdapterOfErrorEntity: EntityInsertionAdapter<ErrorEntity>

    private val __deleteErrorsByType: DeleteErrorsByTypeStatement = DeleteErrorsByTypeStatement(database)

    private val __deleteErrorById: DeleteErrorByIdStatement = DeleteErrorByIdStatement(database)

    init {
        this.__insertionAdapterOfErrorEntity = object : EntityInsertionAdapter<ErrorEntity>(database) {
            // OR IGNORE skips, without failing, a row that breaks a constraint such as a duplicate
            // id; nullif stores an id of 0 as NULL, so 0 means no id has been chosen yet.
            public override fun createQuery(): String =
                "INSERT OR IGNORE INTO `errors` (`id`,`type`,`date`) VALUES (nullif(?, 0),?,?)"

            public override fun bind(statement: SupportSQLiteStatement, entity: ErrorEntity) {
                statement.bindLong(1, entity.id.toLong())
                val _tmp: String? = converter.enumToString(entity.type)
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmp)
                }
                statement.bindLong(3, entity.dateInMills)
            }
        }
    }

    /**
     * The Callable runs only on subscription, on the subscriber's scheduler; if the insert throws
     * before the transaction is marked successful, endTransaction rolls it back.
     */
    public override fun insert(error: ErrorEntity): Completable = CompletableFromCallable(object :
        Callable<Unit> {
        public override fun call() {
            database.beginTransaction()
            try {
                __insertionAdapterOfErrorEntity.insert(error)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    })

    public override fun getByTypeAfter(type: ErrorType, date: Long): Single<List<ErrorEntity>> {
        val _sql: String = "SELECT * FROM errors WHERE type = ? AND date > ?"
        // The query is bound once here, outside call, so every subscription to the returned Single
        // reruns it with the same type and date; it goes back to Room's pool only when finalize
        // runs.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        val _tmp: String? = converter.enumToString(type)
        if (_tmp == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmp)
        }
        _argIndex = 2
        _statement.bindLong(_argIndex, date)
        return RxRoom.createSingle(object : Callable<List<ErrorEntity>> {
            protected fun finalize() {
                _statement.release()
            }

            public override fun call(): List<ErrorEntity> {
                val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
                try {
                    // Column indexes are looked up once per query; a missing column throws before
                    // any row is read.
                    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "date")
                    val _result: MutableList<ErrorEntity> = ArrayList<ErrorEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: ErrorEntity
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        val _tmpType: ErrorType
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfType)
                        }
                        // A NULL type column makes !! throw, and a name with no matching ErrorType
                        // constant makes valueOf throw, either of which fails the whole Single.
                        _tmpType = ErrorType.valueOf(_tmp_1!!)
                        val _tmpDate: Long
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate)
                        _item = ErrorEntity(_tmpId, _tmpType, _tmpDate)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closed in finally so the cursor is freed even when mapping a row throws.
                    _cursor.close()
                }
            }
        })
    }

    /**
     * Example: with rows dated 999, 1000 and 1001 and a cutoff of 1000, this removes the first
     * two, and getByTypeAfter with 1000 returns only the third.
     */
    public override fun deleteByTypeBefore(type: ErrorType, date: Long): Completable =
        Completable.fromCallable(object : Callable<Unit> {
        public override fun call() {
            // acquire hands out the shared compiled statement and the release in the finally below
            // returns it, so later calls can reuse it even after a failure.
            val _stmt: SupportSQLiteStatement = __deleteErrorsByType.acquire()
            var _argIndex: Int = 1
            val _tmp: String? = converter.enumToString(type)
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _tmp)
            }
            _argIndex = 2
            _stmt.bindLong(_argIndex, date)
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                __deleteErrorsByType.release(_stmt)
            }
        }
    })

    public override fun deleteById(id: Int): Completable =
        Completable.fromCallable(object : Callable<Unit> {
        public override fun call() {
            // An id with no matching row deletes nothing and still completes normally.
            val _stmt: SupportSQLiteStatement = __deleteErrorById.acquire()
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, id.toLong())
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                __deleteErrorById.release(_stmt)
            }
        }
    })
}
