package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import da.a_2;
import da.v_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.db.banners.SubjectBannerEntity;

@Dao
public interface SubjectBannerDao {

    @NotNull
    @Query("SELECT * FROM subject_banners")
    v_2<List<SubjectBannerEntity>> getAll();

    @NotNull
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    a_2 insert(@NotNull List<SubjectBannerEntity> banners);

    @NotNull
    @Update
    a_2 update(@NotNull List<SubjectBannerEntity> banners);

    @NotNull
    @Query("DELETE FROM subject_banners ")
    a_2 deleteAll();
}
