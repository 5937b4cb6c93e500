/*
 * Persists subject banners in the subject_banners table through Room and RxJava, with insert,
 * update, delete-all and read-all calls whose work begins on subscription. Two adapters built in
 * init bind every field of a SubjectBannerEntity in the same column order: link and link action as
 * kotlinx JSON text, enabled as 1 or 0, and type as a fixed name from bannerTypeToString. getAll
 * reverses this mapping with Json decoding and stringToBannerType. insert ignores rows whose
 * banner_id already exists and update never adds rows, so callers pick the call by whether the row
 * is stored.
 */
package app.db.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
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
import java.util.concurrent.Callable
import kotlinx.serialization.json.Json
import ru.ixviza.androidapp.model.api.banners.LinkActionSubjectResponse
import ru.ixviza.androidapp.model.api.banners.LinkResponse
import ru.ixviza.androidapp.model.db.banners.SubjectBannerEntity
import ru.ixviza.androidapp.model.domain.banner.BannerType

class RoomSubjectBannerDao(
    private val database: RoomDatabase
) : SubjectBannerDao {
    private val converter: AppTypeConverters = AppTypeConverters()

    private val insertAdapter: EntityInsertionAdapter<SubjectBannerEntity>

    private val updateAdapter: EntityDeletionOrUpdateAdapter<SubjectBannerEntity>

    /**
     * Acquired and released in deleteAll so its compiled form is reused across calls.
     */
    private val deleteAllStatement: DeleteAllBannersStatement =
        DeleteAllBannersStatement(database)

    init {
        this.insertAdapter = object : EntityInsertionAdapter<SubjectBannerEntity>(database) {
            // OR IGNORE drops, without error, a banner that clashes with an existing row, so
            // re-inserting a known banner_id leaves the stored row unchanged; nullif stores an id
            // of 0 as NULL.
            public override fun createQuery(): String =
                "INSERT OR IGNORE INTO `subject_banners` (`banner_id`,`title`,`text`,`class_id`,`subject_id`,`link`,`link_action`,`enabled`,`type`,`campaign_code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

            public override fun bind(statement: SupportSQLiteStatement, entity: SubjectBannerEntity) {
                // Positions 1 to 10 follow the column list in the INSERT above; adding a column
                // means changing the SQL, both bind methods and getAll together.
                statement.bindLong(1, entity.id.toLong())
                if (entity.title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.title)
                }
                if (entity.text == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.text)
                }
                if (entity.classId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.classId)
                }
                if (entity.subjectId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, entity.subjectId)
                }
                // Json here is kotlinx's default instance, so the stored text follows its default
                // settings and getAll must decode it with the same serializer.
                val _tmp: String? = Json.encodeToString(LinkResponse.serializer(), entity.link)
                if (_tmp == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmp)
                }
                val _tmp_1: String? = Json.encodeToString(LinkActionSubjectResponse.serializer(),
                    entity.linkAction)
                if (_tmp_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmp_1)
                }
                // Booleans go in as 1 for true and 0 for false; getAll reads any nonzero value as
                // true.
                val _tmp_2: Int = if (entity.enabled) 1 else 0
                statement.bindLong(8, _tmp_2.toLong())
                // An unknown BannerType makes bannerTypeToString throw, which fails the whole
                // insert and rolls its transaction back.
                val _tmp_3: String? = bannerTypeToString(entity.type)
                if (_tmp_3 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmp_3)
                }
                if (entity.campaignCode == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, entity.campaignCode)
                }
            }
        }
        this.updateAdapter = object : EntityDeletionOrUpdateAdapter<SubjectBannerEntity>(database) {
            // Parameters 1 to 10 set every column from the entity and parameter 11 picks the row
            // by its banner_id; OR ABORT stops the statement on a constraint error, such as new
            // values clashing with another row.
            public override fun createQuery(): String =
                "UPDATE OR ABORT `subject_banners` SET `banner_id` = ?,`title` = ?,`text` = ?,`class_id` = ?,`subject_id` = ?,`link` = ?,`link_action` = ?,`enabled` = ?,`type` = ?,`campaign_code` = ? WHERE `banner_id` = ?"

            public override fun bind(statement: SupportSQLiteStatement, entity: SubjectBannerEntity) {
                // The same id is bound both in the SET list and in the WHERE, so update can't move
                // a banner to a new id.
                statement.bindLong(1, entity.id.toLong())
                if (entity.title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.title)
                }
                if (entity.text == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.text)
                }
                if (entity.classId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.classId)
                }
                if (entity.subjectId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, entity.subjectId)
                }
                val _tmp: String? = Json.encodeToString(LinkResponse.serializer(), entity.link)
                if (_tmp == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmp)
                }
                val _tmp_1: String? = Json.encodeToString(LinkActionSubjectResponse.serializer(),
                    entity.linkAction)
                if (_tmp_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmp_1)
                }
                val _tmp_2: Int = if (entity.enabled) 1 else 0
                statement.bindLong(8, _tmp_2.toLong())
                val _tmp_3: String? = bannerTypeToString(entity.type)
                if (_tmp_3 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmp_3)
                }
                if (entity.campaignCode == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, entity.campaignCode)
                }
                // Example: an entity with id 7 binds 7 here and at position 1, so only the row
                // with banner_id 7 is rewritten; if no such row exists nothing changes.
                statement.bindLong(11, entity.id.toLong())
            }
        }
    }

    public override fun update(banners: List<SubjectBannerEntity>): Completable =
        Completable.fromCallable(object : Callable<Unit> {
            public override fun call() {
                database.beginTransaction()
                try {
                    // handleMultiple runs the update once per banner; inside this transaction a
                    // throw for any of them rolls back the ones already applied.
                    updateAdapter.handleMultiple(banners)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        })

    public override fun insert(banners: List<SubjectBannerEntity>): Completable =
        Completable.fromCallable(object : Callable<Unit> {
            public override fun call() {
                database.beginTransaction()
                try {
                    // The whole list goes in one transaction, so a failure partway leaves the
                    // table as it was before the call.
                    insertAdapter.insert(banners)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        })

    /**
     * Removes every banner in one transaction; on an empty table it deletes nothing and still
     * completes.
     */
    public override fun deleteAll(): Completable = Completable.fromCallable(object : Callable<Unit> {
        public override fun call() {
            // The statement is released in finally after the transaction ends, so it returns for
            // reuse even when the delete throws.
            val _stmt: SupportSQLiteStatement = deleteAllStatement.acquire()
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                deleteAllStatement.release(_stmt)
            }
        }
    })

    public override fun getAll(): Single<List<SubjectBannerEntity>> {
        val _sql: String = "SELECT * FROM subject_banners"
        // Zero bind arguments; the pooled query is built once and goes back to Room's pool only
        // from finalize, so each subscription reruns the same full-table read.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return RxRoom.createSingle(object : Callable<List<SubjectBannerEntity>> {
            protected fun finalize() {
                _statement.release()
            }

            public override fun call(): List<SubjectBannerEntity> {
                val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
                try {
                    // Indexes are resolved once before the loop; a missing column throws
                    // IllegalArgumentException before any row is mapped.
                    val _cursorIndexOfBannerId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "banner_id")
                    val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "title")
                    val _cursorIndexOfText: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "text")
                    val _cursorIndexOfClassId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "class_id")
                    val _cursorIndexOfSubjectId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "subject_id")
                    val _cursorIndexOfLink: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "link")
                    val _cursorIndexOfLinkAction: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "link_action")
                    val _cursorIndexOfEnabled: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "enabled")
                    val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "type")
                    val _cursorIndexOfCampaignCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "campaign_code")
                    // Sized by the row count so the list doesn't grow while rows are added.
                    val _result: MutableList<SubjectBannerEntity> =
                        ArrayList<SubjectBannerEntity>(_cursor.getCount())
                    // Rows come back in no stated order since the query has no ORDER BY; an empty
                    // table gives an empty list.
                    while (_cursor.moveToNext()) {
                        val _item: SubjectBannerEntity
                        val _tmpBannerId: Int
                        _tmpBannerId = _cursor.getInt(_cursorIndexOfBannerId)
                        val _tmpTitle: String?
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        }
                        val _tmpText: String?
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText)
                        }
                        val _tmpClassId: String?
                        if (_cursor.isNull(_cursorIndexOfClassId)) {
                            _tmpClassId = null
                        } else {
                            _tmpClassId = _cursor.getString(_cursorIndexOfClassId)
                        }
                        val _tmpSubjectId: String?
                        if (_cursor.isNull(_cursorIndexOfSubjectId)) {
                            _tmpSubjectId = null
                        } else {
                            _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId)
                        }
                        val _tmpLink: LinkResponse
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfLink)
                        }
                        // A NULL link column makes !! throw, and text that doesn't parse as a
                        // LinkResponse makes decodeFromString throw.
                        _tmpLink = Json.decodeFromString(LinkResponse.serializer(), _tmp!!)
                        val _tmpLinkAction: LinkActionSubjectResponse
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfLinkAction)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfLinkAction)
                        }
                        // The same holds for link_action: NULL, or text that isn't a valid
                        // LinkActionSubjectResponse, fails the read.
                        _tmpLinkAction = Json.decodeFromString(LinkActionSubjectResponse.serializer(), _tmp_1!!)
                        val _tmpEnabled: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled)
                        // Example: a stored 1 gives true, 0 gives false, and a stray 2 would also
                        // give true.
                        _tmpEnabled = _tmp_2 != 0
                        val _tmpType: BannerType?
                        val _tmp_3: String?
                        _tmp_3 = _cursor.getString(_cursorIndexOfType)
                        // stringToBannerType passes a null through unchanged, and the !! on the
                        // type below then throws; an unknown name throws inside stringToBannerType
                        // itself.
                        _tmpType = stringToBannerType(_tmp_3)
                        val _tmpCampaignCode: String?
                        if (_cursor.isNull(_cursorIndexOfCampaignCode)) {
                            _tmpCampaignCode = null
                        } else {
                            _tmpCampaignCode = _cursor.getString(_cursorIndexOfCampaignCode)
                        }
                        // Title, text, class id, subject id and campaign code are forced with !!,
                        // so one row with any of them NULL fails the whole Single and no banners
                        // are returned.
                        _item = SubjectBannerEntity(_tmpBannerId, _tmpTitle!!, _tmpText!!, _tmpClassId!!,
                            _tmpSubjectId!!, _tmpLink, _tmpLinkAction, _tmpEnabled, _tmpType!!,
                            _tmpCampaignCode!!)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closed in finally so a throwing row still frees the cursor.
                    _cursor.close()
                }
            }
        })
    }

    /**
     * Maps BannerType to the text stored in the type column: GENERAL and GIFT to their names, null
     * to null, and any other value throws IllegalArgumentException; stringToBannerType must stay
     * its exact inverse.
     */
    private fun bannerTypeToString(_type: BannerType?): String? {
        return if (_type == null) {
            null
        } else when (_type) {
            BannerType.GENERAL -> "GENERAL"
            BannerType.GIFT -> "GIFT"
            else -> throw IllegalArgumentException(
                "Can't convert enum to string, unknown enum value: " + _type)
        }
    }

    /**
     * Inverse of bannerTypeToString: only the exact strings GENERAL and GIFT are accepted, case
     * included, so stored text such as gift in lowercase throws IllegalArgumentException.
     */
    private fun stringToBannerType(_value: String?): BannerType? = if (_value == null) {
        null
    } else {
        when (_value) {
            "GENERAL" -> BannerType.GENERAL
            "GIFT" -> BannerType.GIFT
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
                    _value)
        }
    }
}
