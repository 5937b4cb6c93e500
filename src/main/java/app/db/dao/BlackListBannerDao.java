/*
 * Declares Room access to the black_list_banner table: read every row, insert one entity replacing
 * any conflicting row, and clear the table, each returned as a deferred RxJava Single or
 * Completable.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.db.banners.BlackListBannerEntity;

@Dao
public interface BlackListBannerDao {
    @Query("SELECT * FROM black_list_banner")
    @NotNull
    Single<List<BlackListBannerEntity>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull
    Completable insert(@NotNull BlackListBannerEntity blackListBanner);

    @Query("DELETE FROM black_list_banner")
    @NotNull
    Completable deleteAll();
}
