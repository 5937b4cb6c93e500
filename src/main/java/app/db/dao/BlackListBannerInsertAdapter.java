/*
 * Binds a BlackListBannerEntity to an INSERT OR REPLACE statement for black_list_banner, which
 * EntityInsertionAdapter compiles and runs for each insert.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.ixviza.androidapp.model.db.banners.BlackListBannerEntity;

public final class BlackListBannerInsertAdapter extends EntityInsertionAdapter<BlackListBannerEntity> {
    public BlackListBannerInsertAdapter(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `black_list_banner` (`campaign_code`) VALUES (?)";
    }

    @Override
    public void bind(
            @NonNull SupportSQLiteStatement stmt,
            @NonNull BlackListBannerEntity value) {
        // Index 1 is the statement's only placeholder; a null campaign code is bound as SQL NULL
        // because bindString does not accept null.
        if (value.getCampaignCode() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getCampaignCode());
        }
    }
}
