/*
 * Declares a video player's controls: pause, stop, play-when-ready, mute, progress, the underlying
 * ExoPlayer, a Boolean playback-state Observable, and the source to play.
 */
package app.video;

import com.google.android.exoplayer2.ExoPlayer;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/*
 * Контроллер проигрывателя
 */
public interface VideoPlayer {
    void unmute();

    void pause();

    @NotNull
    ExoPlayer getController();

    @NotNull Observable<Boolean> getPlaybackState();

    void setPlayWhenReady(boolean playWhenReady);

    void stop();

    void mute();

    float getProgress();

    /**
     * The source must be non-null.
     */
    void setVideoSource(@NotNull VideoSourceModel result);
}
