package ralledex;

import moxy.viewstate.strategy.StateStrategyType;
import ui.base.BaseScreenView;

/**
 * The account screen that offers deleting the account; it uses the base screen commands only.
 */
public interface RalleDexView extends BaseScreenView {
}
