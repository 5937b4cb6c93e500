/*
 * Turns a possibly null subscription model into a non-null SubscriptionLevel, so every
 * implementation must handle null itself.
 */
package app.selnodex;

import app.subscription.SubscriptionLevel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelModel;

public interface SubscriptionStateMapper {

    @NotNull
    SubscriptionLevel resolveState(@Nullable UserSubscriptionLevelModel subscriptionLevel);
}
