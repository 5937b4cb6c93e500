/*
 * Declares Room access to the purchasestatusentity table: store a batch of purchase status rows
 * and read those that belong to one user UUID.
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

import ru.ixviza.androidapp.model.db.profile.PurchaseStatusEntity;

@Dao
public interface PurchaseStatusDao {
    /**
     * REPLACE overwrites any stored row that conflicts with an inserted one; an empty list inserts
     * nothing.
     */
    @NotNull
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(@NotNull List<PurchaseStatusEntity> purchaseStatusEntities);

    @NotNull
    @Query("SELECT * FROM purchasestatusentity WHERE userUUID = :userUUID")
    Single<List<PurchaseStatusEntity>> getByUserUuid(@NotNull String userUUID);
}
