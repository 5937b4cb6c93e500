/*
 * Screen contract a presenter drives: show or hide a banner, reset its button action, open a link,
 * show a code, and signal a finish that reattached views never get replayed.
 */
package app.diagnostic3;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerModel;

import tasklist.ui.BaseTestView;

public interface DiagnosticView extends BaseTestView {
    void changeButtonOnClick(@NotNull DiagnosticBannerModel banner);

    void hideBanner();

    @StateStrategyType(SkipStrategy.class)
    void onSuccessfullyFinished();

    void openLink(@NotNull String uri);

    void showBanner(@NotNull DiagnosticBannerModel banner);

    void showCode(@NotNull String code);
}
