/*
 * Bridges ExoPlayer events to the owning VideoPlayerController. isPlaying changes flow into the
 * controller's playingSubject, and playback errors surface as a toast built with the controller's
 * context. The controller adds this listener in getController, right after it builds the player,
 * so events flow from then on.
 */
package app.video

import android.widget.Toast
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize

/**
 * Only onPlayerError and onIsPlayingChanged react; every other callback is an empty override.
 */
class PlayerErrorListener(val owner: VideoPlayerController) : Player.Listener {
    /**
     * Every error reported through onPlayerError shows the same long toast, whatever its details.
     */
    override fun onPlayerError(error: PlaybackException) {
        // The text is fixed, so each error callback shows an identical toast, one per reported
        // error.
        Toast.makeText( owner.context, "Не удалось загрузить видео", Toast.LENGTH_LONG).show()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Each change is pushed straight into the PublishSubject, which delivers it only to
        // current subscribers. A subscriber added later sees only later changes, never the current
        // state.
        owner.playingSubject.onNext(isPlaying)
    }

    override fun onMetadata(cues: Metadata) {}

    override fun onCues(cues: CueGroup) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    /**
     * This is left empty, so an error being cleared to null triggers nothing. The toast comes only
     * from onPlayerError.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onDeviceVolumeChanged(reason: Int, isPlaying: Boolean) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    /**
     * Buffering, ready and ended states are not forwarded, so subscribers learn only of isPlaying
     * transitions.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    /**
     * Both onCues overloads are empty overrides, so no subtitle cues are handled anywhere.
     */
    override fun onCues(cues: List<Cue>) {
    }

    override fun onAudioSessionIdChanged(error: Int) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    /**
     * A playWhenReady change alone emits nothing. Only the isPlaying change that may follow
     * reaches playingSubject.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onSkipSilenceEnabledChanged(isPlaying: Boolean) {
    }

    override fun onAvailableCommandsChanged(loadError: Player.Commands) {
    }

    override fun onVideoSizeChanged(errorMessage: VideoSize) {
    }

    override fun onTrackSelectionParametersChanged(params: TrackSelectionParameters) {
    }

    override fun onPlaybackSuppressionReasonChanged(shuffleModeEnabled: Int) {
    }
}
