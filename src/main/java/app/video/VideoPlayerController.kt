package app.video

import android.content.Context
import android.net.Uri
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Collections
import java.util.Objects

/**
 * exoPlayer, stateBuilder and mediaSession are set only in getController, so it must run before
 * any other method, or a lateinit access throws.
 */
class VideoPlayerController constructor(val context: Context) : VideoPlayer {
    /**
     * Fed by PlayerErrorListener.onIsPlayingChanged with each isPlaying change and exposed as playbackState.
     */
    val playingSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    lateinit var exoPlayer: ExoPlayer
    lateinit var stateBuilder: PlaybackStateCompat.Builder
    lateinit var mediaSession: MediaSessionCompat

    /**
     * Player volume captured in getController; unmute() restores it, mute() sets 0f. Stays 0f
     * until getController runs.
     */
    var volume = 0f

    /**
     * Both branches share one data source factory; only the source type differs by
     * videoSourceType: Kinescope serves HLS playlists, the other service progressive files.
     */
    private fun getMediaSource(resource: VideoSourceModel): MediaSource {
        val dataSourceFactory = DefaultDataSource.Factory(context)
        return when (resource.videoSourceType) {
            VideoService.VIMEO -> {
                val mediaItem = MediaItem.Builder().setUri(Uri.parse(resource.url)).build()
                // Fails fast with a NullPointerException if the item has no local configuration,
                // before any source is built.
                Objects.requireNonNull(mediaItem.localConfiguration)
                ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
                    .setDrmSessionManagerProvider(DefaultDrmSessionManagerProvider())
                    .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
                    .setContinueLoadingCheckIntervalBytes(1048576)
                    .createMediaSource(mediaItem)
            }
            VideoService.KINESCOPE -> {
                val mediaItem = MediaItem.Builder().setUri(Uri.parse(resource.url)).build()
                Objects.requireNonNull(mediaItem.localConfiguration)
                // Stream keys of the item, when present, filter the parsed playlists.
                HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            }
        }

    }

    /**
     * Tears down the current player; exoPlayer still refers to the released instance afterwards,
     * so getController must run again before reuse.
     */
    override fun stop() {
        // Stop playback
        val player = exoPlayer
        player.stop()

        // Release the player and the resources it holds
        player.release()
        mediaSession.release()
    }

    /**
     * Replaces any existing playlist with this one source, then prepares the player and sets it to
     * play when ready.
     */
    override fun setVideoSource(videoSource: VideoSourceModel) {
        val mediaSource = getMediaSource(videoSource)

        // Replace the player's playlist with the single source
        val player = exoPlayer
        val sources: List<MediaSource> = Collections.singletonList(mediaSource)
        player.setMediaSources(sources)

        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    override fun unmute() {
        exoPlayer.volume = volume
    }

    override fun pause() {
        mediaSession.isActive = false
    }

    override fun mute() {
        exoPlayer.volume = 0f
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        exoPlayer.playWhenReady = playWhenReady
    }

    /**
     * A non-positive duration yields 0f instead of dividing by zero; e.g. position 2500 over
     * duration 10000
     * gives 0.25.
     */
    override fun getProgress(): Float {
        return if (exoPlayer.duration > 0) {
            (exoPlayer.currentPosition / exoPlayer.duration.toFloat())
        } else {
            0f
        }
    }

    /**
     * Every call builds a fresh player and session and reassigns the fields.
     */
    override fun getController(): ExoPlayer {
        exoPlayer = ExoPlayer.Builder(context).build()
        volume = exoPlayer.volume
        // Below API 24 the part after the prefix is cut to 16 characters; e.g.
        // VideoPlayerController (21 chars) becomes VideoPlayerContr.
        val maxLength = 16
        val name = MediaSessionCompat(
            context,
            "nimbus_" + if (VideoPlayerController::class.java.simpleName.length > maxLength && Build.VERSION.SDK_INT < 24) VideoPlayerController::class.java.simpleName.subSequence(
                0,
                maxLength
            ) else VideoPlayerController::class.java.simpleName
        )
        mediaSession = name
        mediaSession.setMediaButtonReceiver(null)

        stateBuilder = PlaybackStateCompat.Builder()
        // Only play, pause, toggle, fast forward and rewind are advertised; PlayerSessionCallback
        // handles the matching commands.
        stateBuilder.setActions(PlaybackStateCompat.ACTION_PLAY
                or PlaybackStateCompat.ACTION_PAUSE
                or PlaybackStateCompat.ACTION_PLAY_PAUSE
                or PlaybackStateCompat.ACTION_FAST_FORWARD
                or PlaybackStateCompat.ACTION_REWIND)
        // Routes player errors to a toast and isPlaying changes to playingSubject.
        exoPlayer.addListener(PlayerErrorListener(this))

        // Publish the playback state to the session and its registered callbacks
        mediaSession.setPlaybackState(stateBuilder.build())

        // The callback is attached before the session is activated, so commands arriving right
        // after activation are handled.
        mediaSession.setCallback(PlayerSessionCallback(), null)
        mediaSession.isActive = true
        return exoPlayer
    }

    override fun getPlaybackState(): Observable<Boolean> = playingSubject

    inner class PlayerSessionCallback : MediaSessionCompat.Callback() {
        /**
         * Fast forward and rewind move 10000 ms from the current position with no clamping; e.g.
         * rewind at 3000 passes -7000 to seekTo.
         */
        val SEEK_INCREMENT_MS = 10000

        override fun onPlay() {
            exoPlayer.playWhenReady = true
        }

        override fun onPause() {
            exoPlayer.playWhenReady = false
        }

        override fun onFastForward() {
            exoPlayer.seekTo(exoPlayer.currentPosition + SEEK_INCREMENT_MS)
        }

        override fun onRewind() {
            exoPlayer.seekTo(exoPlayer.currentPosition - SEEK_INCREMENT_MS)
        }
    }
}
