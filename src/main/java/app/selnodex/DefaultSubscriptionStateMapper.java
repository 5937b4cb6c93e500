/*
 * Maps a user's subscription model to one of four SubscriptionLevel singletons by testing its type
 * and active flag in a fixed order. A null model counts as expired.
 */
package app.selnodex;

import app.subscription.SubscriptionLevel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelModel;
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelType;

public final class DefaultSubscriptionStateMapper implements SubscriptionStateMapper {

    @Override
    @NotNull
    public SubscriptionLevel resolveState(@Nullable UserSubscriptionLevelModel subscriptionLevel) {
        if (subscriptionLevel == null) {
            return SubscriptionLevel.ExpiredLevel.INSTANCE;
        }

        if (subscriptionLevel.getType() == UserSubscriptionLevelType.TRIAL && subscriptionLevel.isActive()) {
            return SubscriptionLevel.TrialLevel.INSTANCE;
        }

        if (subscriptionLevel.getType() == UserSubscriptionLevelType.TRIAL && !subscriptionLevel.isActive()) {
            return SubscriptionLevel.ExpiredLevel.INSTANCE;
        }

        if (subscriptionLevel.getType() == UserSubscriptionLevelType.PREMIUM && subscriptionLevel.isActive()) {
            return SubscriptionLevel.PremiumLevel.INSTANCE;
        }

        // Reached by PREMIUM with isActive false and by any other type, active or not. An inactive
        // premium therefore maps to Free, while an inactive TRIAL maps to Expired.
        return SubscriptionLevel.FreeLevel.INSTANCE;
    }
}
