/*
 * Supplies the SQL that clears black_list_banner; SharedSQLiteStatement compiles it once and lends
 * the same statement out through acquire and release.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BlackListBannerDeleteStatement extends SharedSQLiteStatement {
    public BlackListBannerDeleteStatement(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        return "DELETE FROM black_list_banner";
    }
}
