package app.video;

import com.google.android.exoplayer2.ExoPlayer;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/*
 * Контроллер проигрывателя
 */
public interface VideoPlayer {
    void start();

    void pause();

    @NotNull
    ExoPlayer getController();

    @NotNull Observable<Boolean> getPlaybackState();

    void setMuted(boolean mute);

    void stop();

    void release();

    float getProgress();

    /**
     * The parameter is a VideoSourceModel, not a listener type, and must be non-null.
     */
    void setListener(@NotNull VideoSourceModel result);
}
