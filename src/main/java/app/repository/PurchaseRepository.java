package app.repository;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.profile.PurchaseStatus;

public interface PurchaseRepository {
   @NotNull
   da.v_2<List<PurchaseStatus>> getPurchaseStatuses();

   /**
    * Writes are keyed by user id, as is getPurchaseStatusesFor; getPurchaseStatuses takes no id.
    */
   @NotNull
   da.a_2 updatePurchaseStatuses(@NotNull String userId, @NotNull List<PurchaseStatus> statuses);

   @NotNull
   da.v_2<List<PurchaseStatus>> getPurchaseStatusesFor(@NotNull String userId);
}
