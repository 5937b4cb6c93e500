/*
 * Adds a close command to the base screen view; Moxy skips it for detached views rather than
 * replaying it.
 */
package ui;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ui.base.BaseScreenView;

public interface AppView extends BaseScreenView {
	@StateStrategyType(SkipStrategy.class)
	public void close();
}
