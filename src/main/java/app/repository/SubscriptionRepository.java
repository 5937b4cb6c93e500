package app.repository;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.payment.ActivateQrCodeModel;
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel;
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubscriptionSubjectModel;

public interface SubscriptionRepository {
   @NotNull
   da.a_2 refreshSubscriptions();

   /**
    * Takes the QR code's text and returns the activation outcome as a model.
    */
   @NotNull
   da.v_2<ActivateQrCodeModel> activateQrCode(@NotNull String code);

   @NotNull
   da.v_2<List<SubscriptionSubjectModel>> getSubscriptionSubjects();

   @NotNull
   da.v_2<UserSubscriptionLevelsModel> getSubscriptionLevels();

   /**
    * Accepts a list of subject ids in one call rather than one call per id.
    */
   @NotNull
   da.a_2 subscribeToSubjects(@NotNull List<String> subjectIds);

   @NotNull
   da.a_2 restorePurchases();
}
