/*
 * Declares Room access to the trainer table: read all rows sorted by number, fetch one by UUID,
 * insert a batch replacing conflicting rows, update one row, and clear the table.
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

import ru.ixviza.androidapp.model.db.TrainerEntity;

@Dao
public interface TrainerDao {
    @NotNull
    @Query("SELECT * FROM trainer ORDER BY number")
    Single<List<TrainerEntity>> getAll();

    @NotNull
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(@NotNull List<TrainerEntity> trainers);

    @NotNull
    @Query("DELETE FROM trainer")
    Completable deleteAll();

    /**
     * When no row matches, Room signals an error on this Single instead of emitting null.
     */
    @NotNull
    @Query("SELECT * FROM trainer WHERE uuid = :uuid")
    Single<TrainerEntity> getByUuid(@NotNull String uuid);

    @NotNull
    @Update
    Completable update(@NotNull TrainerEntity trainer);
}
