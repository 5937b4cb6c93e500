/*
 * Moxy view contract for navigation. Its three openers use SkipStrategy, so calls made while
 * detached are dropped.
 */
package navigation;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ui.base.BaseScreenView;

public interface NavigationView extends BaseScreenView {

    /**
     * A per-method annotation decides this method's queuing.
     */
    @StateStrategyType(SkipStrategy.class)
    void openMainOnBoardingScreen();

    @StateStrategyType(SkipStrategy.class)
    void openChatOnBoardingScreen();

    @StateStrategyType(SkipStrategy.class)
    void openMainScreen();
}
