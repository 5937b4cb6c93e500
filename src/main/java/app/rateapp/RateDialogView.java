/*
 * Contract for a rate-app dialog: show and hide it, react to rate, dismiss, later and no-thanks
 * choices, open the store from an Activity, and publish display state through a relay stream, a
 * nullable listener and a nullable close callback.
 */
package app.rateapp;

import android.app.Activity;

import db.RelayStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState;

public interface RateDialogView {
    void showRateDialog();

    void hideRateDialog();

    void setDisplayStateListener(@Nullable Function1<? super RateDialogDisplayState, Unit> stateListener);

    void openStore(@NotNull Activity activity);

    void onRateClicked();

    void onRateDismissed();

    void onLaterClicked();

    void onNoThanksClicked();

    @NotNull
    RelayStream<RateDialogDisplayState> getDisplayState();

    void setOnCloseListener(@Nullable Function0<Unit> onClose);
}
