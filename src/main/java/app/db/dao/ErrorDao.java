package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import da.a_2;
import da.v_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.db.ErrorEntity;
import ru.ixviza.androidapp.model.domain.errorengine.ErrorType;

@Dao
public interface ErrorDao {

    /**
     * IGNORE drops a conflicting insert silently and keeps the existing row.
     */
    @NotNull
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    a_2 insert(@NotNull ErrorEntity entity);

    @NotNull
    @Query("DELETE FROM errors WHERE id = :id")
    a_2 deleteById(int id);

    /**
     * Uses a strict greater-than, while deleteByTypeBefore uses less-or-equal. For one type and
     * cutoff date, every row matches exactly one of the two queries.
     */
    @NotNull
    @Query("SELECT * FROM errors WHERE type = :type AND date > :date")
    v_2<List<ErrorEntity>> getByTypeAfter(@NotNull ErrorType type, long date);

    @NotNull
    @Query("DELETE FROM errors WHERE type = :type AND date <= :date")
    a_2 deleteByTypeBefore(@NotNull ErrorType type, long date);
}
