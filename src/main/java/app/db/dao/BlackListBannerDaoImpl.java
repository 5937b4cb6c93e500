/*
 * Implements BlackListBannerDao on a RoomDatabase using two helpers built once per instance: an
 * insertion adapter for insert and a shared delete statement for deleteAll. Each method only wraps
 * its database work in a Callable, and nothing touches the database until the returned Single or
 * Completable is subscribed. Writes run inside a transaction that commits only if the statement
 * finished, while getAll reads through a pooled RoomSQLiteQuery.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.db.banners.BlackListBannerEntity;

public final class BlackListBannerDaoImpl implements BlackListBannerDao {
    public final RoomDatabase database;

    public final BlackListBannerInsertAdapter insertAdapter;

    public final BlackListBannerDeleteStatement deleteAllStatement;

    /**
     * Both helpers are bound to the database passed here, so every method of this instance works
     * against that same database.
     */
    public BlackListBannerDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new BlackListBannerInsertAdapter(database);
        this.deleteAllStatement = new BlackListBannerDeleteStatement(database);
    }

    @Override
    @NotNull
    public Single<List<BlackListBannerEntity>> getAll() {
        // The query has no bind arguments, hence the count 0; the pooled object is given back in
        // finalize below rather than right after the read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM black_list_banner", 0);
        return RxRoom.createSingle(new Callable<List<BlackListBannerEntity>>() {
            @Override
            @Nullable
            public List<BlackListBannerEntity> call() throws Exception {
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Throws if the cursor has no campaign_code column, so a mismatched schema
                    // fails the Single instead of producing rows.
                    final int _cursorIndexOfCampaignCode = CursorUtil.getColumnIndexOrThrow(cursor, "campaign_code");
                    // Presized from the row count; an empty table yields an empty list, not an
                    // error.
                    final List<BlackListBannerEntity> _result = new ArrayList<BlackListBannerEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final BlackListBannerEntity _item;
                        final String _tmpCampaignCode;
                        // A SQL NULL becomes a null campaign code rather than an empty string.
                        if (cursor.isNull(_cursorIndexOfCampaignCode)) {
                            _tmpCampaignCode = null;
                        } else {
                            _tmpCampaignCode = cursor.getString(_cursorIndexOfCampaignCode);
                        }
                        _item = new BlackListBannerEntity(_tmpCampaignCode);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is released even when reading a row throws.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the query object to Room's pool only when this callable is finalized,
                // after it has become unreachable.
                query.release();
            }
        });
    }

    @Override
    @NotNull
    public Completable insert(final BlackListBannerEntity blackListBanner) {
        return Completable.fromCallable(new Callable<Object>() {
            @Override
            @Nullable
            public Object call() throws Exception {
                // If insertion throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the transaction back; the exception then reaches the Completable's error
                // path.
                database.beginTransaction();
                try {
                    insertAdapter.insert(blackListBanner);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // The null result is discarded, since a Completable only signals completion or
                // error.
                return null;
            }
        });
    }

    @Override
    @NotNull
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Object>() {
            @Override
            @Nullable
            public Object call() throws Exception {
                // Acquired before the transaction and released in finally after endTransaction, so
                // the shared statement is handed back even when the delete fails.
                final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(stmt);
                }
                return null;
            }
        });
    }
}
