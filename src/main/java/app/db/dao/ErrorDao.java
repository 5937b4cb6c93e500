/*
 * Declares Room access to the errors table: insert an entry, delete one by id, and read or purge
 * entries of one type on either side of a date cut-off.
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

import ru.ixviza.androidapp.model.db.ErrorEntity;
import ru.ixviza.androidapp.model.domain.errorengine.ErrorType;

@Dao
public interface ErrorDao {

    /**
     * IGNORE skips an inserted row that conflicts and keeps the stored one.
     */
    @NotNull
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Completable insert(@NotNull ErrorEntity entity);

    @NotNull
    @Query("DELETE FROM errors WHERE id = :id")
    Completable deleteById(int id);

    /**
     * The two date tests split rows exactly: with date 1000, a row dated 1000 is removed by
     * deleteByTypeBefore and not returned here, while a row dated 1001 is returned and kept.
     */
    @NotNull
    @Query("SELECT * FROM errors WHERE type = :type AND date > :date")
    Single<List<ErrorEntity>> getByTypeAfter(@NotNull ErrorType type, long date);

    @NotNull
    @Query("DELETE FROM errors WHERE type = :type AND date <= :date")
    Completable deleteByTypeBefore(@NotNull ErrorType type, long date);
}
