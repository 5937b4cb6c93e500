/*
 * Declares the start view's calls: an empty-name error toggle, a submit-button toggle, and two
 * navigations that SkipStrategy keeps from being replayed.
 */
package app.auth.inputuserdata;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ui.base.BaseScreenView;

public interface StartView extends BaseScreenView {

  void showEmptyNameError(boolean visible);

  @StateStrategyType(SkipStrategy.class)
  void openStartingScreen();

  @StateStrategyType(SkipStrategy.class)
  void openUserClassesScreen();

  void setSubmitButtonEnabled(boolean enabled);
}
