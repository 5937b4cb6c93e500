/*
 * Premium screen view contract: callers drive subscription-state rendering, navigation, the user
 * name and button state through these calls.
 */
package app.presentation.premium;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;

import ui.base.BaseScreenView;

public interface PremiumView extends BaseScreenView {
    /**
     * SkipStrategy means the proxy never stores this call, so a view that attaches later does not
     * receive it.
     */
    @StateStrategyType(SkipStrategy.class)
    void openSubjectsPaymentScreen();

    /**
     * The proxy records this call with AddToEndSingleStrategy, so the latest name is replayed to
     * newly attached views.
     */
    void showUserName(@NotNull String userString);

    @StateStrategyType(SkipStrategy.class)
    void setFreemiumSubscription();

    @StateStrategyType(SkipStrategy.class)
    void setFreemiumClassSubscription();

    @StateStrategyType(SkipStrategy.class)
    void setTrialSubscription(final int daysRemained);

    @StateStrategyType(SkipStrategy.class)
    void setNotFullPremiumSubscription();

    @StateStrategyType(SkipStrategy.class)
    void setFullPremiumSubscription();

    @StateStrategyType(SkipStrategy.class)
    void setMySubjectsButtonSubtitle(@NotNull String subtitle);

    @StateStrategyType(SkipStrategy.class)
    void openSubjectsScreen();

    @StateStrategyType(SkipStrategy.class)
    void setGiftsButtonVisibility(boolean visible);
}
