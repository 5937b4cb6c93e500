/*
 * Reads purchase statuses either overall or for one user id. It also writes a whole list of
 * statuses for a user, completing as a Completable.
 */
package app.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.profile.PurchaseStatus;

public interface PurchaseRepository {
   @NotNull
   Single<List<PurchaseStatus>> getPurchaseStatuses();

   @NotNull
   Completable updatePurchaseStatuses(@NotNull String userId, @NotNull List<PurchaseStatus> statuses);

   @NotNull
   Single<List<PurchaseStatus>> getPurchaseStatusesFor(@NotNull String userId);
}
