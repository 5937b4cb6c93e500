package app.ui.misc;

import com.google.android.exoplayer2.ExoPlayer;

import app.video.VideoSourceModel;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;

import ui.base.BaseScreenView;

/**
 * Declared at interface level, so methods declared here replay only their latest call to a
 * reattached view.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface PlayerView2 extends BaseScreenView {

    void setPlayer(@NotNull ExoPlayer player);

    void setKeepScreenOn(boolean isKeepScreenOn);

    void setMuteButtonState(boolean isMuted);

    /**
     * The address of the video was found: the view hands it to the player. Run once, so a view
     * that attaches again does not restart the video.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onVideoLocationGot(@NotNull VideoSourceModel videoSource);

    /** The address of the video could not be loaded. */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onVideoLocationError(@NotNull Throwable error);
}
