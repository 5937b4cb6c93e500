package app.repository;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ixviza.androidapp.model.domain.auth.SmsData;
import ru.ixviza.androidapp.model.domain.auth.UserData;

public interface AuthRepository {
   void clearSession();

   @NotNull
   da.v_2<Pair<Boolean, UserData>> signIn(@NotNull String login, @NotNull String password);

   @NotNull
   da.a_2 logout();

   @NotNull
   da.v_2<UserData> observeUser();

   @NotNull
   da.v_2<SmsData> requestSmsCode(@NotNull String phone);

   /**
    * phone may be null here, unlike in requestSmsCode.
    */
   @NotNull
   da.v_2<Boolean> verifySmsCode(@NotNull String code, @Nullable String phone);

   @NotNull
   da.v_2<SmsData> observeSmsData();
}
