/*
 * Maps two SQLite tables, section and subject_video, to and from their entity classes through
 * Room, with reads exposed as RxJava Singles and writes as Completables. The init block builds the
 * insert adapters and the shared delete statements once, all bound to the single RoomDatabase
 * passed in, and every call reuses them. Reads bind a subject uuid into a pooled query and walk
 * the cursor row by row. They turn the JSON text columns back into topics, sections and subjects
 * through AppTypeConverters or the domain parse helpers. Each write and delete runs in its own
 * transaction, and only when its Completable is subscribed, so calling a method alone touches
 * nothing.
 */
package app.db.dao

import android.database.Cursor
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
import ru.ixviza.androidapp.model.db.SectionEntity
import ru.ixviza.androidapp.model.db.VideoSubjectEntity
import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic
import java.util.concurrent.Callable

/**
 * Inserts bind values by position, while reads look columns up by name, so the column lists in the
 * SQL below must match the table schema in both names and order.
 */
class SectionDaoImpl(private val database: RoomDatabase) : SectionDao {
    /**
     * One converter instance is shared by both adapters and both readers. It turns topic lists and
     * subjects into text and back.
     */
    private val converters = AppTypeConverters()
    /**
     * These five objects are assigned once in init and kept for the life of the DAO, so each
     * compiles its SQL once and is reused across calls.
     */
    private val sectionInsertionAdapter: EntityInsertionAdapter<SectionEntity>
    private val videoSubjectInsertionAdapter: EntityInsertionAdapter<VideoSubjectEntity>
    private val deleteSectionsBySubjectStatement: SharedSQLiteStatement
    private val deleteAllSectionsStatement: SharedSQLiteStatement
    private val deleteAllVideoSubjectsStatement: SharedSQLiteStatement

    init {
        sectionInsertionAdapter = object : EntityInsertionAdapter<SectionEntity>(database) {
            // nullif(?, 0) sends an id of 0 as NULL rather than as 0. Any other id, under INSERT
            // OR REPLACE, overwrites the row that already holds that key.
            override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `section` (`id`,`uuidSubject`,`uuidSection`,`icon`,`name`,`number`,`access`,`topics`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
            }

            // Positions 1 to 8 follow the column list in createQuery, so adding or reordering a
            // column means changing both together. Nullable text fields take an explicit bindNull
            // branch instead of passing null to bindString.
            override fun bind(stmt: SupportSQLiteStatement, value: SectionEntity) {
                stmt.bindLong(1, value.id.toLong())
                if (value.uuidSubject == null) {
                    stmt.bindNull(2)
                } else {
                    stmt.bindString(2, value.uuidSubject)
                }
                if (value.uuidSection == null) {
                    stmt.bindNull(3)
                } else {
                    stmt.bindString(3, value.uuidSection)
                }
                if (value.icon == null) {
                    stmt.bindNull(4)
                } else {
                    stmt.bindString(4, value.icon)
                }
                if (value.name == null) {
                    stmt.bindNull(5)
                } else {
                    stmt.bindString(5, value.name)
                }
                // The Int fields number and access are widened to Long because the statement binds
                // integers only as Long.
                stmt.bindLong(6, value.number.toLong())
                stmt.bindLong(7, value.access.toLong())
                // The whole topic list is stored as one text column. A null from topicsToString is
                // written as SQL NULL, which the reader later hands back to parseTopics as null.
                val _tmp = converters.topicsToString(value.topics)
                if (_tmp == null) {
                    stmt.bindNull(8)
                } else {
                    stmt.bindString(8, _tmp)
                }
            }
        }
        videoSubjectInsertionAdapter = object : EntityInsertionAdapter<VideoSubjectEntity>(database) {
            override fun createQuery(): String {
                // There are thirteen placeholders, one per listed column, and the first uses the
                // same nullif rule for id as the section insert.
                return ("INSERT OR REPLACE INTO `subject_video` (`id`,`subjectUuid`,`durationMin`," +
                    "`image`,`name`,`description`,`number`,`url`,`uuid`,`access`,`topic`,`section`,`subject`) " +
                    "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)")
            }

            override fun bind(stmt: SupportSQLiteStatement, value: VideoSubjectEntity) {
                // Binding positions follow the column order in createQuery: id, subjectUuid,
                // durationMin and so on up to subject at 13.
                stmt.bindLong(1, value.id.toLong())
                if (value.subjectUuid == null) {
                    stmt.bindNull(2)
                } else {
                    stmt.bindString(2, value.subjectUuid)
                }
                stmt.bindLong(3, value.durationMin.toLong())
                if (value.image == null) {
                    stmt.bindNull(4)
                } else {
                    stmt.bindString(4, value.image)
                }
                if (value.name == null) {
                    stmt.bindNull(5)
                } else {
                    stmt.bindString(5, value.name)
                }
                if (value.description == null) {
                    stmt.bindNull(6)
                } else {
                    stmt.bindString(6, value.description)
                }
                stmt.bindLong(7, value.number.toLong())
                if (value.url == null) {
                    stmt.bindNull(8)
                } else {
                    stmt.bindString(8, value.url)
                }
                if (value.uuid == null) {
                    stmt.bindNull(9)
                } else {
                    stmt.bindString(9, value.uuid)
                }
                stmt.bindLong(10, value.access.toLong())
                // Missing topic or section, or one that fails to serialize, is stored as an empty string
                if (value.topic != null) {
                    stmt.bindString(11, value.topic.toJson() ?: "")
                } else {
                    stmt.bindString(11, "")
                }
                if (value.section != null) {
                    stmt.bindString(12, value.section.toJson() ?: "")
                } else {
                    stmt.bindString(12, "")
                }
                // The subject has no null branch: it goes straight into bindString, so
                // subjectToString has to return text for every entity stored here.
                stmt.bindString(13, converters.subjectToString(value.subject))
            }
        }
        // This is the one statement here that takes an argument. SharedSQLiteStatement hands out
        // its cached compiled statement and compiles a fresh one only while that one is already
        // acquired.
        deleteSectionsBySubjectStatement =
            object : SharedSQLiteStatement(database) {
                override fun createQuery(): String {
                    val _query = "DELETE FROM section WHERE uuidSubject = ?"
                    return _query
                }
            }
        // Takes no arguments, so it needs nothing bound before executeUpdateDelete.
        deleteAllSectionsStatement = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String {
                val _query = "DELETE FROM section"
                return _query
            }
        }
        // Empties subject_video for every subject at once, unlike the section delete, which can be
        // limited to one subject.
        deleteAllVideoSubjectsStatement = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String {
                val _query = "DELETE FROM subject_video"
                return _query
            }
        }
    }

    /**
     * Returns the sections of one subject in ascending number order. The query is acquired and
     * bound here, when the Single is built, and each subscription runs call() again on that same
     * bound query.
     */
    override fun getByUuidSubject(uuidSubject: String): Single<List<SectionEntity>> {
        val _sql = "SELECT * FROM section WHERE uuidSubject = ? ORDER BY number"
        // The 1 is the number of arguments. RoomSQLiteQuery instances come from a shared pool,
        // which is why finalize below hands this one back.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        if (uuidSubject == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, uuidSubject)
        }
        return RxRoom.createSingle(object : Callable<List<SectionEntity>> {
            @Throws(Exception::class)
            override fun call(): List<SectionEntity> {
                val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
                try {
                    // Indexes are looked up by name once per query instead of once per row. A
                    // missing column throws before any row is read, and the Single emits that
                    // error.
                    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfUuidSubject: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidSubject")
                    val _cursorIndexOfUuidSection: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidSection")
                    val _cursorIndexOfIcon: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "icon")
                    val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "number")
                    val _cursorIndexOfAccess: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "access")
                    val _cursorIndexOfTopics: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "topics")
                    // The list is sized by the row count, so a subject with no rows yields an
                    // empty list rather than an error.
                    val _result: MutableList<SectionEntity> = ArrayList<SectionEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: SectionEntity
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        val _tmpUuidSubject: String?
                        if (_cursor.isNull(_cursorIndexOfUuidSubject)) {
                            _tmpUuidSubject = null
                        } else {
                            _tmpUuidSubject = _cursor.getString(_cursorIndexOfUuidSubject)
                        }
                        val _tmpUuidSection: String?
                        if (_cursor.isNull(_cursorIndexOfUuidSection)) {
                            _tmpUuidSection = null
                        } else {
                            _tmpUuidSection = _cursor.getString(_cursorIndexOfUuidSection)
                        }
                        val _tmpIcon: String?
                        if (_cursor.isNull(_cursorIndexOfIcon)) {
                            _tmpIcon = null
                        } else {
                            _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
                        }
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpNumber: Int
                        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber)
                        val _tmpAccess: Int
                        _tmpAccess = _cursor.getInt(_cursorIndexOfAccess)
                        val _tmpTopics: List<Topic>?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfTopics)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTopics)
                        }
                        // parseTopics receives null for a NULL column, and whatever it returns,
                        // null included, is stored as the entity's topics.
                        _tmpTopics = converters.parseTopics(_tmp)
                        // The four text fields are forced with !!, so a row with NULL in
                        // uuidSubject, uuidSection, icon or name makes call() throw. The Single
                        // then emits that exception instead of a list.
                        _item = SectionEntity(_tmpId, _tmpUuidSubject!!, _tmpUuidSection!!, _tmpIcon!!,
                                              _tmpName!!, _tmpNumber, _tmpAccess, _tmpTopics)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The pooled query goes back to RoomSQLiteQuery only when this callable is garbage
            // collected. It therefore stays bound for every later subscription of the returned
            // Single.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Returns the videos of one subject ordered by number. It follows the same life cycle as
     * getByUuidSubject: the query is bound when the Single is built and released in finalize.
     */
    override fun getVideoSubjects(subjectUuid: String): Single<List<VideoSubjectEntity>> {
        val _sql = "SELECT * FROM subject_video WHERE subjectUuid = ? ORDER BY number"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        if (subjectUuid == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, subjectUuid)
        }
        return RxRoom.createSingle(object : Callable<List<VideoSubjectEntity>> {
            @Throws(Exception::class)
            override fun call(): List<VideoSubjectEntity> {
                val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfSubjectUuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectUuid")
                    val _cursorIndexOfDurationMin: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMin")
                    val _cursorIndexOfImage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "image")
                    val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "number")
                    val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "url")
                    val _cursorIndexOfUuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid")
                    val _cursorIndexOfAccess: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "access")
                    val _cursorIndexOfTopic: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "topic")
                    val _cursorIndexOfSection: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "section")
                    val _cursorIndexOfSubject: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "subject")
                    // As with sections, a subject with no videos produces an empty list.
                    val _result: MutableList<VideoSubjectEntity> = ArrayList<VideoSubjectEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: VideoSubjectEntity
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        val _tmpSubjectUuid: String?
                        if (_cursor.isNull(_cursorIndexOfSubjectUuid)) {
                            _tmpSubjectUuid = null
                        } else {
                            _tmpSubjectUuid = _cursor.getString(_cursorIndexOfSubjectUuid)
                        }
                        val _tmpDurationMin: Int
                        _tmpDurationMin = _cursor.getInt(_cursorIndexOfDurationMin)
                        val _tmpImage: String?
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage)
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
                        val _tmpNumber: Int
                        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber)
                        val _tmpUrl: String?
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                        }
                        val _tmpUuid: String?
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        }
                        val _tmpAccess: Int
                        _tmpAccess = _cursor.getInt(_cursorIndexOfAccess)
                        val _tmpTopic: Topic?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfTopic)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTopic)
                        }
                        // The topic and section text is forced with !! before parsing, so a NULL
                        // in either column fails the whole read. Rows written by
                        // videoSubjectInsertionAdapter always hold text there, because it binds a
                        // string in both columns.
                        _tmpTopic = Topic.parseStringToJson(_tmp!!)
                        val _tmpSection: Section?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfSection)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSection)
                        }
                        _tmpSection = Section.parseStringToJson(_tmp_1!!)
                        val _tmpSubject: Subject
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfSubject)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfSubject)
                        }
                        // The subject is read through the shared converter, unlike topic and
                        // section, which use parse helpers on the domain types. A NULL column is
                        // passed to parseSubject as null.
                        _tmpSubject = converters.parseSubject(_tmp_2)
                        // Constructor arguments follow the same field order as the positions bound
                        // by the insert adapter.
                        _item = VideoSubjectEntity(_tmpId, _tmpSubjectUuid, _tmpDurationMin,
                                                   _tmpImage, _tmpName, _tmpDescription,
                                                   _tmpNumber, _tmpUrl, _tmpUuid, _tmpAccess,
                                                   _tmpTopic, _tmpSection, _tmpSubject)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Removes every section of one subject, but only when the Completable is subscribed. The null
     * that call() returns is ignored, since fromCallable signals only completion or the thrown
     * error.
     */
    override fun deleteByUuidSubject(uuidSubject: String): Completable {
        return Completable.fromCallable(object : Callable<Any?> {
            @Throws(Exception::class)
            override fun call(): Any? {
                // Acquiring and binding inside call() means each subscription binds the argument
                // again on a statement it holds alone until release.
                val _stmt: SupportSQLiteStatement = deleteSectionsBySubjectStatement.acquire()
                var _argIndex = 1
                if (uuidSubject == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindString(_argIndex, uuidSubject)
                }
                // setTransactionSuccessful is reached only if executeUpdateDelete returns
                // normally. Otherwise endTransaction rolls the delete back and the Completable
                // emits the exception.
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                    return null
                } finally {
                    database.endTransaction()
                    // Release comes after endTransaction and inside finally, so the shared
                    // statement is handed back whether the delete succeeded or threw.
                    deleteSectionsBySubjectStatement.release(_stmt)
                }
            }
        })
    }

    /**
     * Writes the whole list in one transaction, so if any bind or insert throws, none of the rows
     * are kept. Two entities with the same key end with the later one stored, through INSERT OR
     * REPLACE, and an empty list commits an empty transaction.
     */
    override fun insert(sectionEntities: List<SectionEntity>): Completable {
        return Completable.fromCallable(object : Callable<Any?> {
            @Throws(Exception::class)
            override fun call(): Any? {
                database.beginTransaction()
                try {
                    // The adapter acquires its compiled insert once for the list, then binds and
                    // executes it for each element in turn.
                    sectionInsertionAdapter.insert(sectionEntities)
                    database.setTransactionSuccessful()
                    return null
                } finally {
                    database.endTransaction()
                }
            }
        })
    }

    /**
     * Clears only the section table. subject_video rows stay until deleteVideoSubjects is
     * subscribed.
     */
    override fun deleteAll(): Completable {
        return Completable.fromCallable(object : Callable<Any?> {
            @Throws(Exception::class)
            override fun call(): Any? {
                // The statement is acquired before the transaction begins and released only in
                // finally, after endTransaction.
                val _stmt: SupportSQLiteStatement = deleteAllSectionsStatement.acquire()
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                    return null
                } finally {
                    database.endTransaction()
                    deleteAllSectionsStatement.release(_stmt)
                }
            }
        })
    }

    /**
     * Uses the same all-or-nothing transaction as insert, but for subject_video rows. Each row's
     * topic, section and subject are serialized by the adapter as it binds.
     */
    override fun insertVideoSubjects(it: List<VideoSubjectEntity>): Completable {
        return Completable.fromCallable(object : Callable<Any?> {
            @Throws(Exception::class)
            override fun call(): Any? {
                database.beginTransaction()
                try {
                    // A failure while serializing or binding any one entity throws out of insert,
                    // and the whole batch is rolled back.
                    videoSubjectInsertionAdapter.insert(it)
                    database.setTransactionSuccessful()
                    return null
                } finally {
                    database.endTransaction()
                }
            }
        })
    }

    /**
     * Removes every stored video row, for every subject, in one transaction when subscribed.
     */
    override fun deleteVideoSubjects(): Completable {
        return Completable.fromCallable(object : Callable<Any?> {
            @Throws(Exception::class)
            override fun call(): Any? {
                val _stmt: SupportSQLiteStatement = deleteAllVideoSubjectsStatement.acquire()
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                    return null
                } finally {
                    database.endTransaction()
                    // As in the other deletes, release comes after endTransaction in finally, so a
                    // failed delete still hands back the shared statement.
                    deleteAllVideoSubjectsStatement.release(_stmt)
                }
            }
        })
    }
}
