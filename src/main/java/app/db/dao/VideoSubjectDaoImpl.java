/*
 * Writes and reads the subject and video tables through Room, returning RxJava Completables and
 * Singles. The constructor builds two insertion adapters and two table-wide delete statements
 * once, and every public method reuses them. Each method only wraps its work in a Callable, so
 * nothing touches the database until someone subscribes, and the work runs on the subscribing
 * thread. Inserts and deletes run inside a transaction, so a failure leaves the table as it was.
 * The compiled statements and query objects are shared or pooled, so each must be handed back
 * after use; the finally blocks and finalize hooks do this.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.db.SubjectEntity;
import ru.ixviza.androidapp.model.db.VideoEntity;

/**
 * Room's implementation of VideoSubjectDao, in the form the annotation processor generates: each
 * method wraps its database work in a Callable that runs on subscription.
 */
public final class VideoSubjectDaoImpl implements VideoSubjectDao {
    /**
     * The database that every adapter and statement is bound to; the methods also open and close
     * their transactions on it.
     */
    public final RoomDatabase database;

    /**
     * Built once and reused for every subject insert; its bind order must follow the column list
     * of its query.
     */
    public final EntityInsertionAdapter<SubjectEntity> insertionAdapterOfSubjectEntity;

    /**
     * Built once and reused for every video insert; the first bound value goes through the nullif
     * in its query.
     */
    public final EntityInsertionAdapter<VideoEntity> insertionAdapterOfVideoEntity;

    /**
     * SharedSQLiteStatement hands out its compiled statement through acquire and release, so
     * deleteWith must release whatever it acquires.
     */
    public final SharedSQLiteStatement preparedStmtOfDeleteSubjects;

    /**
     * Same acquire-and-release rule as the subject delete, for the video table.
     */
    public final SharedSQLiteStatement preparedStmtOfDeleteVideos;

    /**
     * Only builds the adapters and statements; no SQL is executed here.
     */
    public VideoSubjectDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertionAdapterOfSubjectEntity = new EntityInsertionAdapter<SubjectEntity>(database) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE means a row that conflicts on a key or unique column is deleted and
                // rewritten, instead of aborting the whole batch.
                return "INSERT OR REPLACE INTO `subject` (`uuid`,`name`,`icon`,`bgColorTop`,`bgColorBottom`,`number`,`mainColor`,`bgFigureColor`,`trainersCount`,`access`,`subjectCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final SubjectEntity entity) {
                // Indexes are 1-based and follow the column list in createQuery. Android's
                // bindString throws IllegalArgumentException on null, so each bound string must be
                // non-null.
                statement.bindString(1, entity.getUuid());
                statement.bindString(2, entity.getName());
                statement.bindString(3, entity.getIcon());
                statement.bindString(4, entity.getBgColorTop());
                statement.bindString(5, entity.getBgColorBottom());
                // Integer fields go through bindLong, which widens the getter's value to a 64-bit
                // long.
                statement.bindLong(6, entity.getNumber());
                statement.bindString(7, entity.getMainColor());
                statement.bindString(8, entity.getBgFigureColor());
                statement.bindLong(9, entity.getTrainersCount());
                statement.bindLong(10, entity.getAccess());
                statement.bindString(11, entity.getSubjectCode());
            }
        };
        this.insertionAdapterOfVideoEntity = new EntityInsertionAdapter<VideoEntity>(database) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL. If id is the integer primary key,
                // SQLite then assigns a fresh rowid. Any other id is written as given and, on
                // conflict, replaces the existing row.
                return "INSERT OR REPLACE INTO `video` (`id`,`durationMin`,`image`,`name`,`description`,`number`,`url`,`uuid`,`access`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final VideoEntity entity) {
                // The raw id, 0 included, is bound as is; the query's nullif does the 0-to-NULL
                // step, not this code.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getDurationMin());
                statement.bindString(3, entity.getImage());
                statement.bindString(4, entity.getName());
                statement.bindString(5, entity.getDescription());
                statement.bindLong(6, entity.getNumber());
                statement.bindString(7, entity.getUrl());
                statement.bindString(8, entity.getUuid());
                statement.bindLong(9, entity.getAccess());
            }
        };
        // No WHERE clause: running this statement empties the subject table.
        this.preparedStmtOfDeleteSubjects = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM subject";
            }
        };
        // No WHERE clause: running this statement empties the video table.
        this.preparedStmtOfDeleteVideos = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM video";
            }
        };
    }

    @Override
    @NotNull
    public Completable insertSubjects(@NotNull final List<SubjectEntity> subjectEntities) {
        // The whole list goes in one transaction. If any row throws, endTransaction runs without
        // setTransactionSuccessful, so every row of this call is rolled back and the Completable
        // errors. An empty list commits an empty transaction.
        return Completable.fromCallable(new Callable<Object>() {
            @Override
            @Nullable
            public Object call() throws Exception {
                // beginTransaction sits before the try, so a failure to begin skips endTransaction
                // for a transaction that never started.
                database.beginTransaction();
                try {
                    insertionAdapterOfSubjectEntity.insert(subjectEntities);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // The Callable's value is ignored; returning null just lets the Completable
                // complete.
                return null;
            }
        });
    }

    @Override
    @NotNull
    public Completable insertVideos(@NotNull final List<VideoEntity> videos) {
        // Same all-or-nothing transaction rule as insertSubjects, applied to the video rows.
        return Completable.fromCallable(new Callable<Object>() {
            @Override
            @Nullable
            public Object call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapterOfVideoEntity.insert(videos);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
        });
    }

    @Override
    @NotNull
    public Single<List<SubjectEntity>> getSubjects() {
        // Takes a pooled query with zero bind arguments. ORDER BY number returns subjects in
        // ascending number order; rows with equal numbers have no defined order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM subject ORDER BY number", 0);
        // createSingle runs the Callable on each subscription. An empty table gives an empty list,
        // not an error.
        return RxRoom.createSingle(new Callable<List<SubjectEntity>>() {
            @Override
            @Nullable
            public List<SubjectEntity> call() throws Exception {
                // false reads the cursor directly instead of copying it first, and the null signal
                // means the read cannot be cancelled.
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Column indexes are looked up once by name, so the loop does not depend on
                    // the column order of SELECT *. A missing column throws before any row is
                    // read.
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    final int _cursorIndexOfBgColorTop = CursorUtil.getColumnIndexOrThrow(cursor, "bgColorTop");
                    final int _cursorIndexOfBgColorBottom = CursorUtil.getColumnIndexOrThrow(cursor, "bgColorBottom");
                    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(cursor, "number");
                    final int _cursorIndexOfMainColor = CursorUtil.getColumnIndexOrThrow(cursor, "mainColor");
                    final int _cursorIndexOfBgFigureColor = CursorUtil.getColumnIndexOrThrow(cursor, "bgFigureColor");
                    final int _cursorIndexOfTrainersCount = CursorUtil.getColumnIndexOrThrow(cursor, "trainersCount");
                    final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(cursor, "access");
                    final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(cursor, "subjectCode");
                    // Sized to the row count, so the list never grows while filling.
                    final List<SubjectEntity> _result = new ArrayList<SubjectEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Subjects are filled through setters after a no-argument constructor, one
                        // column per setter.
                        final SubjectEntity _item = new SubjectEntity();
                        _item.setUuid(cursor.getString(_cursorIndexOfUuid));
                        _item.setName(cursor.getString(_cursorIndexOfName));
                        _item.setIcon(cursor.getString(_cursorIndexOfIcon));
                        _item.setBgColorTop(cursor.getString(_cursorIndexOfBgColorTop));
                        _item.setBgColorBottom(cursor.getString(_cursorIndexOfBgColorBottom));
                        _item.setNumber(cursor.getInt(_cursorIndexOfNumber));
                        _item.setMainColor(cursor.getString(_cursorIndexOfMainColor));
                        _item.setBgFigureColor(cursor.getString(_cursorIndexOfBgFigureColor));
                        _item.setTrainersCount(cursor.getInt(_cursorIndexOfTrainersCount));
                        _item.setAccess(cursor.getInt(_cursorIndexOfAccess));
                        _item.setSubjectCode(cursor.getString(_cursorIndexOfSubjectCode));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or setter
                    // throws.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query is released back to the pool when the Callable is collected, not after
                // call. Releasing it inside call would leave a second subscription of the same
                // Single with a released query.
                query.release();
            }
        });
    }

    @Override
    @NotNull
    public Single<List<VideoEntity>> getVideos() {
        // No ORDER BY, so videos come back in whatever order SQLite scans them.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM video", 0);
        return RxRoom.createSingle(new Callable<List<VideoEntity>>() {
            @Override
            @Nullable
            public List<VideoEntity> call() throws Exception {
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int _cursorIndexOfDurationMin = CursorUtil.getColumnIndexOrThrow(cursor, "durationMin");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(cursor, "number");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(cursor, "access");
                    // Sized to the row count, so the list never grows while filling.
                    final List<VideoEntity> _result = new ArrayList<VideoEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Videos are built through the constructor, so these arguments must match
                        // its parameter order. The id read back is whatever SQLite stored,
                        // including one it assigned.
                        final VideoEntity _item = new VideoEntity(
                                cursor.getInt(_cursorIndexOfId),
                                cursor.getInt(_cursorIndexOfDurationMin),
                                cursor.getString(_cursorIndexOfImage),
                                cursor.getString(_cursorIndexOfName),
                                cursor.getString(_cursorIndexOfDescription),
                                cursor.getInt(_cursorIndexOfNumber),
                                cursor.getString(_cursorIndexOfUrl),
                                cursor.getString(_cursorIndexOfUuid),
                                cursor.getInt(_cursorIndexOfAccess));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when the mapping throws.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Same pooled-query release as getSubjects, done at collection so re-subscription
                // still works.
                query.release();
            }
        });
    }

    @Override
    @NotNull
    public Completable deleteSubjects() {
        // Deletes every subject row in one transaction.
        return deleteWith(preparedStmtOfDeleteSubjects);
    }

    @Override
    @NotNull
    public Completable deleteVideos() {
        // Deletes every video row in one transaction.
        return deleteWith(preparedStmtOfDeleteVideos);
    }

    /**
     * Shared by both deletes: acquires the compiled statement, runs it inside a transaction, and
     * hands it back even if the delete throws.
     */
    private Completable deleteWith(final SharedSQLiteStatement statement) {
        return Completable.fromCallable(new Callable<Object>() {
            @Override
            @Nullable
            public Object call() throws Exception {
                // Acquire comes before the transaction and release sits in finally, so every
                // acquired statement goes back even when beginTransaction or the delete fails.
                final SupportSQLiteStatement stmt = statement.acquire();
                database.beginTransaction();
                try {
                    // The count of deleted rows is discarded; an empty table still completes
                    // normally.
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    statement.release(stmt);
                }
                return null;
            }
        });
    }
}
