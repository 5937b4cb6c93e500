/*
 * Adds a dismiss call to the base screen view, and its SkipStrategy keeps that call from being
 * replayed to views that attach later.
 */
package app.dialog;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ui.base.BaseScreenView;

public interface DialogView extends BaseScreenView {
    @StateStrategyType(SkipStrategy.class)
    void dismiss();
}
