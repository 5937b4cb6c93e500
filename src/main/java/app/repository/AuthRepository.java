/*
 * Declares the authentication contract. Sign-in returns a Pair of a Boolean and the user's data.
 * SMS codes are requested by phone and verified by code, and the last SMS data can be read back.
 * Every call returns an RxJava Single or Completable except clearSession, which is synchronous.
 */
package app.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ixviza.androidapp.model.domain.auth.SmsData;
import ru.ixviza.androidapp.model.domain.auth.UserData;

public interface AuthRepository {
   void clearSession();

   @NotNull
   Single<Pair<Boolean, UserData>> signIn(@NotNull String login, @NotNull String password);

   @NotNull
   Completable logout();

   @NotNull
   Single<UserData> observeUser();

   @NotNull
   Single<SmsData> requestSmsCode(@NotNull String phone);

   /**
    * The phone may be null here, unlike in requestSmsCode, where it is required.
    */
   @NotNull
   Single<Boolean> verifySmsCode(@NotNull String code, @Nullable String phone);

   @NotNull
   Single<SmsData> observeSmsData();
}
