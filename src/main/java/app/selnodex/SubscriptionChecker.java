package app.selnodex;

import app.payment.config.SubscriptionType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelModel;

public interface SubscriptionChecker {

    /**
     * The subscription may be null; the result arrives only through the callback, as onSuccess or
     * onError.
     */
    void checkSubscription(@Nullable UserSubscriptionLevelModel subscription, @NotNull Callback callback);

    /** Raised by a code sign-in; the next check starts the user's gift tasks and clears it. */
    boolean getLoginSuccess();

    void setLoginSuccess(boolean loginSuccess);

    interface Callback {
        void onSuccess(@NotNull SubscriptionType type);

        void onError(@NotNull Throwable error);
    }
}
