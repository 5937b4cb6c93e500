/*
 * Contract for acting on deep links from strings or Intents and for opening screens and dialogs.
 * Most operations take optional Kotlin callbacks instead of returning results, so callers learn of
 * completion, access or DeepLinkError outcomes through them.
 */
package app.deeplink2;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.deeplink.DeepLinkError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppNavigator {

    void handleLink(@NotNull String link, @Nullable Function0<Unit> function0);

    @Nullable
    String getLastMessage();

    void openMainScreen(@Nullable FragmentActivity fragmentActivity, @Nullable String link);

    boolean isAvailable();

    void handleIntent(@NotNull Intent intent, @Nullable Function0<Unit> function0);

    /**
     * The Boolean answer arrives only through the callback, which may be null.
     */
    void checkAccess(@Nullable Function1<? super Boolean, Unit> function1);

    /**
     * Every argument is nullable; the Function1 callback receives a DeepLinkError.
     */
    void showScreenDialog(@Nullable Context context,
                          @Nullable FragmentManager fragmentManager,
                          int n,
                          @Nullable Screen screen,
                          @Nullable Function0<Unit> function0,
                          @Nullable Function1<? super DeepLinkError, Unit> function1,
                          @Nullable Function0<Unit> function02);

    void runWhenReady(@Nullable Function0<Unit> function0);


}
