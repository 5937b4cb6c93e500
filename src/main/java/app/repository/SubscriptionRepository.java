/*
 * Declares the subscription contract. It can reload subscriptions and activate a QR code from its
 * string form. It also reads subscription subjects and levels, subscribes to a list of subject
 * ids, and restores purchases. Reads return Singles and actions return Completables.
 */
package app.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.payment.ActivateQrCodeModel;
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel;
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubscriptionSubjectModel;

public interface SubscriptionRepository {
   @NotNull
   Completable refreshSubscriptions();

   @NotNull
   Single<ActivateQrCodeModel> activateQrCode(@NotNull String code);

   @NotNull
   Single<List<SubscriptionSubjectModel>> getSubscriptionSubjects();

   @NotNull
   Single<UserSubscriptionLevelsModel> getSubscriptionLevels();

   @NotNull
   Completable subscribeToSubjects(@NotNull List<String> subjectIds);

   @NotNull
   Completable restorePurchases();
}
