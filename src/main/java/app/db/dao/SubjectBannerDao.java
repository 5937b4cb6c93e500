/*
 * Declares Room access to the subject_banners table: read all banners, insert, update and clear
 * them.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.db.banners.SubjectBannerEntity;

@Dao
public interface SubjectBannerDao {

    @NotNull
    @Query("SELECT * FROM subject_banners")
    Single<List<SubjectBannerEntity>> getAll();

    /**
     * IGNORE leaves stored banners untouched on conflict, so changes to existing rows must go
     * through update.
     */
    @NotNull
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Completable insert(@NotNull List<SubjectBannerEntity> banners);

    /**
     * Update matches rows by primary key; a list item with no stored row changes nothing.
     */
    @NotNull
    @Update
    Completable update(@NotNull List<SubjectBannerEntity> banners);

    @NotNull
    @Query("DELETE FROM subject_banners ")
    Completable deleteAll();
}
