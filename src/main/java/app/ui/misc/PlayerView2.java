package app.ui.misc;

import app.callbacks2.p_2;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;

import ui.base.BaseScreenView;

/**
 * Declared at interface level, so methods declared here replay only their latest call to a
 * reattached view.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface PlayerView2 extends BaseScreenView {

    void setPlayer(@NotNull p_2 player);

    void setKeepScreenOn(boolean isKeepScreenOn);

    void setMuteButtonState(boolean isMuted);
}
