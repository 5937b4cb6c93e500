/*
 * Declares the calls the about screen's presenter makes on its view. Each method's Moxy strategy
 * decides whether a call is kept for a view that attaches later.
 */
package aboutview;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import ui.base.BaseScreenView;

/**
 * The about screen: app version and the copy buttons for the messaging identifiers.
 */
public interface AboutView extends BaseScreenView {

    /**
     * Only the newest call is kept and replayed, so a recreated view gets the last visibility and
     * version.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setCopyButtonsVisible(boolean isVisible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showVersion(String version, String versionCode);

    @StateStrategyType(SkipStrategy.class)
    void showFbIdCopiedToast();

    @StateStrategyType(SkipStrategy.class)
    void showFbIdCopiedNotice();

    /** Shows the push (FCM) token, read when the token button is tapped. */
    @StateStrategyType(SkipStrategy.class)
    void showFirebaseToken(String token);
}
