/*
 * Declares the calls available on the name-editing screen's view. openLogsScreen and close carry
 * SkipStrategy, so Moxy delivers them only to views attached at call time.
 */
package app.callbacks3;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;

import ui.base.BaseScreenView;

public interface NameEditView extends BaseScreenView {


    @StateStrategyType(SkipStrategy.class)
    public void openLogsScreen();


    @StateStrategyType(SkipStrategy.class)
    public void close();


    public void showSpaceError(boolean visible);

    public void setSaveBtnEnabled(boolean isEnabled);


    public void showName(@NotNull String value);
}
