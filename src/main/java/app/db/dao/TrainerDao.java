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

import ru.ixviza.androidapp.model.db.TrainerEntity;

@Dao
public interface TrainerDao {
    /**
     * Trainers are ordered by number. getByUuid returns the single trainer with that uuid.
     */
    @NotNull
    @Query("SELECT * FROM trainer ORDER BY number")
    v_2<List<TrainerEntity>> getAll();

    @NotNull
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    a_2 insert(@NotNull List<TrainerEntity> trainers);

    @NotNull
    @Query("DELETE FROM trainer")
    a_2 deleteAll();

    @NotNull
    @Query("SELECT * FROM trainer WHERE uuid = :uuid")
    v_2<TrainerEntity> getByUuid(@NotNull String uuid);

    /**
     * Matches the row by primary key. If no stored trainer matches, nothing changes.
     */
    @NotNull
    @Update
    a_2 update(@NotNull TrainerEntity trainer);
}
