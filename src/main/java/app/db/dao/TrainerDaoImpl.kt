/*
 * Reads and writes `TrainerEntity` rows of the `trainer` table through Room, exposing every
 * operation as an RxJava `Single` or `Completable` whose database work runs only when subscribed.
 * Writes pass through two adapters built once in `init`: the insertion adapter binds an entity to
 * an INSERT OR REPLACE, and the other binds it to an UPDATE keyed on `id`. Both turn subject,
 * topics and statistics into strings using the shared `converters` instance and `toJson`. The two
 * readers map each cursor row back by column name, parsing those strings with the matching
 * converters and `TrainerStatistic.parseStringToJson`, so the write format and the read parsers
 * must stay in step. Every write runs inside its own transaction on `database`.
 */
package app.db.dao

import android.database.Cursor
import androidx.room.EmptyResultSetException
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import app.room.converters.AppTypeConverters
import app.util2.toJson
import io.reactivex.Completable
import io.reactivex.Single
import ru.ixviza.androidapp.model.db.TrainerEntity
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.trainer.TrainerStatistic
import java.util.concurrent.Callable

/**
 * Every query, statement and transaction here runs against this one `database`, so callers sharing
 * it also share its transaction state on the subscribing thread.
 */
class TrainerDaoImpl(
    val database: RoomDatabase
) : TrainerDao {
    /**
     * The same converter instance serves both write adapters and both readers, so the stored
     * subject and topics strings are produced and parsed by one object.
     */
    val converters = AppTypeConverters()
    val insertionAdapter: EntityInsertionAdapter<TrainerEntity>
    val deletionAdapter: EntityDeletionOrUpdateAdapter<TrainerEntity>
    /**
     * Holds the reusable `DELETE FROM trainer` statement that `deleteAll` borrows and returns on
     * each run.
     */
    val deleteAllStatement: DeleteAllStatement

    /**
     * Both adapters are created here before any method can use them; each caches its SQL from
     * `createQuery` and binds values per entity.
     */
    init {
        this.insertionAdapter = object : EntityInsertionAdapter<TrainerEntity>(database) {
            override fun createQuery(): String {
                // The 16 placeholders are bound by position in column order, 1 for `id` through 16
                // for `statistics`. `nullif(?, 0)` stores NULL when the bound id is 0, so an
                // entity with id 0 inserts a NULL id while id 7 stores 7. OR REPLACE deletes any
                // existing row that conflicts on a unique constraint before inserting, so
                // re-inserting an entity overwrites it.
                return "INSERT OR REPLACE INTO `trainer` (`id`,`uuid`,`subjectUuid`,`name`,`description`,`tasks`,`dateCreated`,`dateUpdated`,`access`,`accessName`,`classNumber`,`className`,`subject`,`number`,`topics`,`statistics`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            override fun bind(statement: SupportSQLiteStatement, value: TrainerEntity) {
                // `id`, `tasks`, `access`, `classNumber` and `number` are bound as longs with no
                // null check, so these columns always get a number.
                statement.bindLong(1, value.id.toLong())
                // Each nullable string is bound as SQL NULL when absent rather than passed to
                // `bindString`; the same pattern repeats for every optional text column below.
                if (value.uuid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.uuid)
                }
                if (value.subjectUuid == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value.subjectUuid)
                }
                if (value.name == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value.name)
                }
                if (value.description == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value.description)
                }
                statement.bindLong(6, value.tasks.toLong())
                if (value.dateCreated == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, value.dateCreated)
                }
                if (value.dateUpdated == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, value.dateUpdated)
                }
                statement.bindLong(9, value.access.toLong())
                if (value.accessName == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, value.accessName)
                }
                statement.bindLong(11, value.classNumber.toLong())
                if (value.className == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, value.className)
                }
                // The subject is bound as text without a null branch, so this relies on
                // `subjectToString` returning a string for every entity.
                statement.bindString(13, converters.subjectToString(value.subject))
                statement.bindLong(14, value.number.toLong())
                // Topics go through the converter and may come back null, in which case column 15
                // is stored as NULL; `getByUuid` and `getAll` pass that NULL back to
                // `parseTopics`.
                val _tmp: String? = converters.topicsToString(value.topics)
                if (_tmp == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, _tmp)
                }
                // Statistics are stored as the JSON text from `toJson`; the readers hand this text
                // to `TrainerStatistic.parseStringToJson`, so a NULL stored here makes a later
                // read of the row throw.
                val _tmp_1: String? = value.statistics.toJson()
                if (_tmp_1 == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, _tmp_1)
                }
            }
        }
        this.deletionAdapter = object : EntityDeletionOrUpdateAdapter<TrainerEntity>(database) {
            override fun createQuery(): String {
                // Unlike the insert, this statement targets one existing row: placeholders 1 to 16
                // set every column and placeholder 17 picks the row by `id`. If no row has that
                // id, nothing changes. OR ABORT makes a constraint violation fail this statement
                // with an exception instead of replacing rows.
                return "UPDATE OR ABORT `trainer` SET `id` = ?,`uuid` = ?,`subjectUuid` = ?,`name` = ?,`description` = ?,`tasks` = ?,`dateCreated` = ?,`dateUpdated` = ?,`access` = ?,`accessName` = ?,`classNumber` = ?,`className` = ?,`subject` = ?,`number` = ?,`topics` = ?,`statistics` = ? WHERE `id` = ?"
            }

            override fun bind(statement: SupportSQLiteStatement, value: TrainerEntity) {
                // Column values are bound exactly as in the insertion adapter, except that the id
                // is bound directly, without `nullif`.
                statement.bindLong(1, value.id.toLong())
                if (value.uuid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.uuid)
                }
                if (value.subjectUuid == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value.subjectUuid)
                }
                if (value.name == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value.name)
                }
                if (value.description == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value.description)
                }
                statement.bindLong(6, value.tasks.toLong())
                if (value.dateCreated == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, value.dateCreated)
                }
                if (value.dateUpdated == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, value.dateUpdated)
                }
                statement.bindLong(9, value.access.toLong())
                if (value.accessName == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, value.accessName)
                }
                statement.bindLong(11, value.classNumber.toLong())
                if (value.className == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, value.className)
                }
                statement.bindString(13, converters.subjectToString(value.subject))
                statement.bindLong(14, value.number.toLong())
                val _tmp: String? = converters.topicsToString(value.topics)
                if (_tmp == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, _tmp)
                }
                val _tmp_1: String? = value.statistics.toJson()
                if (_tmp_1 == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, _tmp_1)
                }
                // The id is bound a second time for the WHERE clause, so an entity with id 5 runs
                // `SET id = 5 ... WHERE id = 5` and the key never changes.
                statement.bindLong(17, value.id.toLong())
            }
        }
        this.deleteAllStatement = DeleteAllStatement(database)
    }

    override fun getByUuid(uuid: String): Single<TrainerEntity> {
        val _sql: String = "SELECT * FROM trainer WHERE uuid = ?"
        // The query is taken from Room's pool with room for one argument and is handed back by
        // `finalize` below, not after each call, so the same bound query serves every subscription
        // to the returned `Single`.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, uuid)
        // Nothing touches the database until the `Single` is subscribed; each subscription calls
        // `call` again and runs a fresh query.
        val _result = object : Callable<TrainerEntity> {
            override fun call(): TrainerEntity {
                val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
                try {
                    // Columns are located by name rather than position, so the order of columns
                    // from `SELECT *` does not matter, but a missing column makes
                    // `getColumnIndexOrThrow` throw before any row is read.
                    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfUuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid")
                    val _cursorIndexOfSubjectUuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectUuid")
                    val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfTasks: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks")
                    val _cursorIndexOfDateCreated: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated")
                    val _cursorIndexOfDateUpdated: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdated")
                    val _cursorIndexOfAccess: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "access")
                    val _cursorIndexOfAccessName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "accessName")
                    val _cursorIndexOfClassNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "classNumber")
                    val _cursorIndexOfClassName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "className")
                    val _cursorIndexOfSubject: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "subject")
                    val _cursorIndexOfNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "number")
                    val _cursorIndexOfTopics: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "topics")
                    val _cursorIndexOfStatistics: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics")
                    val _result: TrainerEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Int = _cursor.getInt(_cursorIndexOfId)
                        val _tmpUuid: String?
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        }
                        val _tmpSubjectUuid: String?
                        if (_cursor.isNull(_cursorIndexOfSubjectUuid)) {
                            _tmpSubjectUuid = null
                        } else {
                            _tmpSubjectUuid = _cursor.getString(_cursorIndexOfSubjectUuid)
                        }
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpDescription: String?
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        }
                        val _tmpTasks: Int = _cursor.getInt(_cursorIndexOfTasks)
                        val _tmpDateCreated: String?
                        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
                            _tmpDateCreated = null
                        } else {
                            _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated)
                        }
                        val _tmpDateUpdated: String?
                        if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
                            _tmpDateUpdated = null
                        } else {
                            _tmpDateUpdated = _cursor.getString(_cursorIndexOfDateUpdated)
                        }
                        val _tmpAccess: Int = _cursor.getInt(_cursorIndexOfAccess)
                        val _tmpAccessName: String?
                        if (_cursor.isNull(_cursorIndexOfAccessName)) {
                            _tmpAccessName = null
                        } else {
                            _tmpAccessName = _cursor.getString(_cursorIndexOfAccessName)
                        }
                        val _tmpClassNumber: Int = _cursor.getInt(_cursorIndexOfClassNumber)
                        val _tmpClassName: String?
                        if (_cursor.isNull(_cursorIndexOfClassName)) {
                            _tmpClassName = null
                        } else {
                            _tmpClassName = _cursor.getString(_cursorIndexOfClassName)
                        }
                        val _tmpSubject: Subject
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfSubject)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfSubject)
                        }
                        // A NULL subject column is still handed to `parseSubject`, which must
                        // yield a non-null `Subject` because `_tmpSubject` is not nullable.
                        _tmpSubject = converters.parseSubject(_tmp)
                        val _tmpNumber: Int = _cursor.getInt(_cursorIndexOfNumber)
                        val _tmpTopics: List<Topic>
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfTopics)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTopics)
                        }
                        // Topics are parsed even when the column is NULL, and the result must be a
                        // non-null list.
                        _tmpTopics = converters.parseTopics(_tmp_1)
                        val _tmpStatistics: TrainerStatistic
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfStatistics)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatistics)
                        }
                        // A NULL statistics column fails here with a `NullPointerException` before
                        // the entity is built.
                        _tmpStatistics = TrainerStatistic.parseStringToJson(_tmp_2!!)
                        // The `!!` calls require uuid, subjectUuid, both dates, accessName and
                        // className to be non-null; a NULL in any of them makes this read throw,
                        // while name and description may stay null.
                        _result = TrainerEntity(_tmpId,_tmpUuid!!,_tmpSubjectUuid!!,_tmpName,_tmpDescription,_tmpTasks,_tmpDateCreated!!,_tmpDateUpdated!!,_tmpAccess,_tmpAccessName!!,_tmpClassNumber,_tmpClassName!!,_tmpSubject,_tmpNumber,_tmpTopics,_tmpStatistics)
                    } else {
                        _result = null
                    }
                    // No matching row is reported as an `EmptyResultSetException`, which reaches
                    // the subscriber as an error instead of a null value.
                    if (_result == null) {
                        throw EmptyResultSetException("Query returned empty result set: " + _statement.sql)
                    }
                    return _result
                } finally {
                    // The cursor is closed whether mapping succeeds or throws, including the
                    // empty-result and null-column failures above.
                    _cursor.close()
                }
            }

            // Returns the pooled query once the callable is collected
            fun finalize() {
                _statement.release()
            }
        }
        // The callable is wrapped so its result or thrown exception becomes the `Single`'s success
        // or error.
        return RxRoom.createSingle(_result)
    }

    override fun getAll(): Single<List<TrainerEntity>> {
        // Rows come back sorted by `number`; rows with equal numbers have no defined relative
        // order.
        val _sql: String = "SELECT * FROM trainer ORDER BY number"
        // This query takes no arguments, so the pooled query is acquired with zero argument slots.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _result = object : Callable<List<TrainerEntity>> {
            override fun call(): List<TrainerEntity> {
                val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfUuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid")
                    val _cursorIndexOfSubjectUuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectUuid")
                    val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfTasks: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks")
                    val _cursorIndexOfDateCreated: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated")
                    val _cursorIndexOfDateUpdated: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdated")
                    val _cursorIndexOfAccess: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "access")
                    val _cursorIndexOfAccessName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "accessName")
                    val _cursorIndexOfClassNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "classNumber")
                    val _cursorIndexOfClassName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "className")
                    val _cursorIndexOfSubject: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "subject")
                    val _cursorIndexOfNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "number")
                    val _cursorIndexOfTopics: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "topics")
                    val _cursorIndexOfStatistics: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics")
                    // The list is sized to the cursor's row count up front, so adding every row
                    // never grows it.
                    val _result: MutableList<TrainerEntity> = ArrayList<TrainerEntity>(_cursor.getCount())
                    // `moveToNext` starts before the first row, so an empty table skips the loop
                    // and the `Single` succeeds with an empty list rather than failing like
                    // `getByUuid`.
                    while (_cursor.moveToNext()) {
                        val _item: TrainerEntity
                        val _tmpId: Int = _cursor.getInt(_cursorIndexOfId)
                        val _tmpUuid: String?
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        }
                        val _tmpSubjectUuid: String?
                        if (_cursor.isNull(_cursorIndexOfSubjectUuid)) {
                            _tmpSubjectUuid = null
                        } else {
                            _tmpSubjectUuid = _cursor.getString(_cursorIndexOfSubjectUuid)
                        }
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpDescription: String?
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        }
                        val _tmpTasks: Int = _cursor.getInt(_cursorIndexOfTasks)
                        val _tmpDateCreated: String?
                        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
                            _tmpDateCreated = null
                        } else {
                            _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated)
                        }
                        val _tmpDateUpdated: String?
                        if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
                            _tmpDateUpdated = null
                        } else {
                            _tmpDateUpdated = _cursor.getString(_cursorIndexOfDateUpdated)
                        }
                        val _tmpAccess: Int = _cursor.getInt(_cursorIndexOfAccess)
                        val _tmpAccessName: String?
                        if (_cursor.isNull(_cursorIndexOfAccessName)) {
                            _tmpAccessName = null
                        } else {
                            _tmpAccessName = _cursor.getString(_cursorIndexOfAccessName)
                        }
                        val _tmpClassNumber: Int = _cursor.getInt(_cursorIndexOfClassNumber)
                        val _tmpClassName: String?
                        if (_cursor.isNull(_cursorIndexOfClassName)) {
                            _tmpClassName = null
                        } else {
                            _tmpClassName = _cursor.getString(_cursorIndexOfClassName)
                        }
                        val _tmpSubject: Subject
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfSubject)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfSubject)
                        }
                        _tmpSubject = converters.parseSubject(_tmp)
                        val _tmpNumber: Int = _cursor.getInt(_cursorIndexOfNumber)
                        val _tmpTopics: List<Topic>
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfTopics)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTopics)
                        }
                        _tmpTopics = converters.parseTopics(_tmp_1)
                        val _tmpStatistics: TrainerStatistic
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfStatistics)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatistics)
                        }
                        // As in `getByUuid`, a NULL statistics value in any row throws here and
                        // fails the whole list, not just that row.
                        _tmpStatistics = TrainerStatistic.parseStringToJson(_tmp_2!!)
                        // The same non-null rules as in `getByUuid` apply to every row, so one row
                        // with a NULL date or uuid makes the whole call fail.
                        _item = TrainerEntity(_tmpId,_tmpUuid!!,_tmpSubjectUuid!!,_tmpName,_tmpDescription,_tmpTasks,_tmpDateCreated!!,_tmpDateUpdated!!,_tmpAccess,_tmpAccessName!!,_tmpClassNumber,_tmpClassName!!,_tmpSubject,_tmpNumber,_tmpTopics,_tmpStatistics)
                        _result.add(_item)
                    }
                    // The cursor is closed in `finally` after this return value is produced, so
                    // the list holds plain entities and no cursor reference.
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Returns the pooled query once the callable is collected
            fun finalize() {
                _statement.release()
            }
        }
        // Each subscription reruns the query, so later subscribers see the table's current
        // contents.
        return RxRoom.createSingle(_result)
    }

    override fun deleteAll(): Completable {
        // The delete runs when the `Completable` is subscribed; the `null` returned by the
        // callable only signals completion.
        return Completable.fromCallable(Callable<Any?> {
            // `acquire` lends out the shared statement, and `release` in `finally` hands it back
            // so later calls can reuse it.
            val _stmt: SupportSQLiteStatement = deleteAllStatement.acquire()
            database.beginTransaction()
            try {
                // The number of deleted rows is ignored; an empty table still completes normally.
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                // The statement is released only after the transaction has ended, so it is
                // returned even when the delete throws.
                deleteAllStatement.release(_stmt)
            }
            null
        })
    }

    override fun insert(entities: List<TrainerEntity>): Completable {
        // The whole list is written in one transaction: if any entity fails to insert,
        // `setTransactionSuccessful` is skipped, `endTransaction` rolls back every row, and the
        // exception reaches the subscriber as an error.
        return Completable.fromCallable(Callable<Any?> {
            database.beginTransaction()
            try {
                // Each entity is bound to the same INSERT OR REPLACE statement in turn; an empty
                // list writes nothing and the transaction still commits.
                insertionAdapter.insert(entities)
                database.setTransactionSuccessful()
            } finally {
                // Ending the transaction in `finally` keeps it from staying open after a failure;
                // without a prior `setTransactionSuccessful` this ends it with a rollback.
                database.endTransaction()
            }
            null
        })
    }

    /**
     * Updates the stored row whose id equals `entity.id`; it does not insert a missing row, so an
     * entity never passed to `insert` leaves the table unchanged and still completes.
     */
    override fun update(entity: TrainerEntity): Completable {
        return Completable.fromCallable(Callable<Any?> {
            database.beginTransaction()
            try {
                // `handle` binds the entity to the UPDATE and runs it; its count of affected rows
                // is discarded here.
                deletionAdapter.handle(entity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            null
        })
    }

    /**
     * Extends Room's shared statement so the compiled DELETE can be reused between `deleteAll`
     * calls instead of being prepared each time.
     */
    class DeleteAllStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
        override fun createQuery(): String {
            // With no WHERE clause this removes every trainer row, and it takes no arguments to
            // bind.
            val query = "DELETE FROM trainer"
            return query
        }
    }
}
