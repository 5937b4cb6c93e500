package app.video;

import app.callbacks2.Player;
import app.observable.FeedbackObservable;

import org.jetbrains.annotations.NotNull;

/*
 * Контроллер проигрывателя
 */
public interface VideoPlayer {
    void start();

    void pause();

    @NotNull
    Player getController();

    @NotNull FeedbackObservable<Boolean> getPlaybackState();

    void setMuted(boolean mute);

    void stop();

    void release();

    float getProgress();

    /**
     * The parameter is a VideoSourceModel, not a listener type, and must be non-null.
     */
    void setListener(@NotNull VideoSourceModel result);
}
