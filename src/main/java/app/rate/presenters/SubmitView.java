/*
 * Moxy view contract for a submit screen. Button enablement and success are replayed to a view
 * that attaches later, while close reaches only views attached at call time.
 */
package app.rate.presenters;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ui.base.BaseScreenView;

public interface SubmitView extends BaseScreenView {

  @StateStrategyType(AddToEndSingleStrategy.class)
  void setSubmitBtnEnabled(boolean enabled);

  @StateStrategyType(SkipStrategy.class)
  void close();

  @StateStrategyType(AddToEndSingleStrategy.class)
  void showSuccess();
}
