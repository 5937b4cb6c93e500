package app.video

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import b4.r_2
import b4.v_2
import c4.k0_2
import c4.t_2
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.common.collect.c0_2
import app.callbacks2.i0_2
import app.callbacks2.m0_2
import app.callbacks2.o0_2
import app.callbacks2.o1_2
import app.callbacks2.p0_2
import app.callbacks2.p_2
import app.callbacks2.u0_2
import app.callbacks2.w1_2
import app.callbacks2.x0_2
import k3.q_2
import k3.z_2
import java.util.Collections
import java.util.Objects

/**
 * exoPlayer, stateBuilder and mediaSession are set only in getController, so it must run before
 * any other method, or a lateinit access throws.
 */
class VideoPlayerController constructor(val context: Context) : VideoPlayer {
    /**
     * Fed by PlayerErrorListener.o0 with each isPlaying change and exposed as playbackState.
     */
    val playingSubject = db.b_2<Boolean>()

    lateinit var exoPlayer: i0_2
    lateinit var stateBuilder: PlaybackStateCompat.d_2
    lateinit var mediaSession: MediaSessionCompat

    /**
     * Player volume captured in getController; start() restores it, release() sets 0f. Stays 0f
     * until getController runs.
     */
    var volume = 0f

    /**
     * Both branches share one data source factory; only the source type differs by
     * videoSourceType.
     */
    private fun getMediaSource(resource: VideoSourceModel): k3.a_2 {
        val dataSourceFactory: r_2.a_2 = r_2.a_2(context)
        return when (resource.videoSourceType) {
            VideoSourceModel.VideoSourceType.Mp4 -> {
                val extractorsFactory = v1.b_2(n2.f_2(), 5)
                val loadErrorHandling = m2.c_2()
                val transfer = v_2()
                val itemBuilder = x0_2.b_2()
                itemBuilder.b = Uri.parse(resource.url)
                val mediaItem = itemBuilder.a()
                // Fails fast with a NullPointerException if mediaItem.b is null, before any source
                // is built.
                Objects.requireNonNull(mediaItem.b)
                z_2(
                    mediaItem,
                    dataSourceFactory,
                    extractorsFactory,
                    loadErrorHandling.b(mediaItem),
                    transfer,
                    1048576
                )
            }
            VideoSourceModel.VideoSourceType.HLS -> {
                val hlsFactory = HlsMediaSource.Factory(dataSourceFactory)
                val url = resource.url
                val itemBuilder = x0_2.b_2()
                // A null url becomes a null uri instead of being passed to Uri.parse.
                itemBuilder.b = if (url == null) null else Uri.parse(url)
                val mediaItem = itemBuilder.a()
                Objects.requireNonNull(mediaItem.b)
                val defaultParserFactory: o3.i = hlsFactory.c
                val streamKeys: List<j3.c_2> = mediaItem.b.d
                // Stream keys, when present, filter the parsed playlists
                val playlistParserFactory: o3.i =
                    if (!streamKeys.isEmpty()) o3.c_2(defaultParserFactory, streamKeys) else defaultParserFactory
                HlsMediaSource(
                    mediaItem,
                    hlsFactory.a,
                    hlsFactory.b,
                    hlsFactory.e,
                    hlsFactory.f.b(mediaItem),
                    hlsFactory.g,
                    o3.b_2(hlsFactory.a, hlsFactory.g, playlistParserFactory),
                    hlsFactory.j,
                    hlsFactory.h,
                    hlsFactory.i_3
                )
            }
        }

    }

    /**
     * Tears down the current player; exoPlayer still refers to the released instance afterwards,
     * so getController must run again before reuse.
     */
    override fun destroy() {
        // Stop playback
        val player = exoPlayer
        player.A0()
        player.A0()
        player.A.e(player.h(), 1)
        player.v0(null)
        player.c0 = p3.c_2(c0_2.e)

        // Release the player and the resources it holds
        val modules = synchronized(p0_2::class.java) { p0_2.b }
        t_2.e(
            "ExoPlayerImpl",
            "Release " + Integer.toHexString(System.identityHashCode(player)) +
                    " [ExoPlayerLib/2.18.5] [" + k0_2.e + "] [" + modules + "]"
        )
        player.A0()
        if (k0_2.a < 21) {
            val audioTrack = player.P
            if (audioTrack != null) {
                audioTrack.release()
                player.P = null
            }
        }
        player.z.a()
        val volumeManager = player.B
        val volumeReceiver = volumeManager.e
        if (volumeReceiver != null) {
            // A failed unregister is logged, not rethrown, so the rest of the teardown still runs;
            // the field is cleared either way.
            try {
                volumeManager.a.unregisterReceiver(volumeReceiver)
            } catch (e: RuntimeException) {
                t_2.g("StreamVolumeManager", "Error unregistering stream volume receiver", e)
            }
            volumeManager.e = null
        }
        player.C.b = false
        player.D.b = false
        val audioFocus = player.A
        audioFocus.c = null
        audioFocus.a()
        val internalPlayer = player.k
        // Release is requested only if not already done and the thread is alive; otherwise the
        // block reports true and the notice below is skipped.
        val released = synchronized(internalPlayer) {
            if (!internalPlayer.H && internalPlayer.j.thread.isAlive) {
                internalPlayer.h.h(7)
                internalPlayer.o0(m0_2(internalPlayer), internalPlayer.D)
                internalPlayer.H
            } else {
                true
            }
        }
        if (!released) {
            player.l.e(10, androidx.room.f_2.e)
        }
        player.l.d()
        player.i.e()
        player.t.e(player.r)
        var playbackInfo = player.i0.f(1)
        player.i0 = playbackInfo
        playbackInfo = playbackInfo.a(playbackInfo.b)
        player.i0 = playbackInfo
        playbackInfo.p = playbackInfo.r
        player.i0.q = 0L
        player.r.a()
        player.h.b()
        player.p0()
        // Cleared after release so the same surface is never released twice here.
        val surface = player.R
        if (surface != null) {
            surface.release()
            player.R = null
        }
        player.c0 = p3.c_2.b
    }

    /**
     * Replaces any existing playlist with this one source, then calls i() and s0(true) on the
     * player.
     */
    override fun setListener(videoSource: VideoSourceModel) {
        val mediaSource = getMediaSource(videoSource)

        // Replace the player's playlist with the single source
        val player = exoPlayer
        player.A0()
        val sources: List<q_2> = Collections.singletonList(mediaSource)
        player.A0()
        player.A0()
        player.f0()
        player.S()
        player.H++
        if (!player.o.isEmpty()) {
            player.o0(player.o.size)
        }
        val holders = ArrayList<o1_2.c_2>()
        for (index in sources.indices) {
            val holder = o1_2.c_2(sources[index], player.p)
            holders.add(holder)
            player.o.add(index, i0_2.d_2(holder.b, holder.a.o))
        }
        player.M = player.M.f(holders.size)
        val timeline = w1_2(player.o, player.M)
        if (!timeline.r() && -1 >= timeline.i) {
            throw u0_2()
        }
        val startIndex = timeline.b(player.G)
        val maskedInfo = player.k0(player.i0, timeline, player.l0(timeline, startIndex, -9223372036854775807L))
        var state = maskedInfo.e
        if (startIndex != -1 && state != 1) {
            state = if (!timeline.r() && startIndex < timeline.i) 2 else 4
        }
        val newInfo = maskedInfo.f(state)
        val internalPlayer = player.k
        val startPositionUs = k0_2.M(-9223372036854775807L)
        internalPlayer.h.j(17, o0_2.a_2(holders, player.M, startIndex, startPositionUs, null)).b()
        player.y0(
            newInfo,
            0,
            1,
            false,
            player.i0.b.a != newInfo.b.a && !player.i0.a.r(),
            4,
            player.e0(newInfo),
            -1,
            false
        )

        exoPlayer.i()
        exoPlayer.s0(true)
    }

    override fun start() {
        exoPlayer.u0(volume)
    }

    override fun pause() {
        mediaSession.c(false)
    }

    override fun release() {
        exoPlayer.u0(0f)
    }

    override fun setMuted(muted: Boolean) {
        exoPlayer.s0(muted)
    }

    /**
     * A non-positive g0() yields 0f instead of dividing by zero; e.g. S() 2500 over g0() 10000
     * gives 0.25.
     */
    override fun getProgress(): Float {
        return if (exoPlayer.g0() > 0) {
            (exoPlayer.S() / exoPlayer.g0().toFloat())
        } else {
            0f
        }
    }

    /**
     * Every call builds a fresh player and session and reassigns the fields.
     */
    override fun getController(): p_2 {
        val builder = p_2.b_2(context)
        c4.a_2.d(!builder.t)
        builder.t = true
        exoPlayer = i0_2(builder)
        exoPlayer.A0()
        volume = exoPlayer.a0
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
        mediaSession.a.a.setMediaButtonReceiver(null)

        stateBuilder = PlaybackStateCompat.d_2()
        // Only play, pause, toggle, fast forward and rewind are advertised; PlayerSessionCallback
        // handles the matching commands.
        stateBuilder.f = (PlaybackStateCompat.ACTION_PLAY
                or PlaybackStateCompat.ACTION_PAUSE
                or PlaybackStateCompat.ACTION_PLAY_PAUSE
                or PlaybackStateCompat.ACTION_FAST_FORWARD
                or PlaybackStateCompat.ACTION_REWIND)
        // Routes player errors to a toast and isPlaying changes to playingSubject.
        exoPlayer.l.a(PlayerErrorListener(this))

        // Publish the playback state to the session and its registered callbacks
        val state = stateBuilder.a()
        val sessionImpl = mediaSession.a
        sessionImpl.f = state
        synchronized(sessionImpl.c) {
            var index = sessionImpl.e.beginBroadcast()
            // Walks the callbacks from last to first; finishBroadcast must follow beginBroadcast,
            // so a failing callback is skipped rather than aborting the loop.
            while (--index >= 0) {
                val callback = sessionImpl.e.getBroadcastItem(index)
                try {
                    callback.E0(state)
                } catch (ignored: RemoteException) {
                    // Unreachable callbacks are skipped
                }
            }
            sessionImpl.e.finishBroadcast()
        }
        val session = sessionImpl.a
        // The framework state is built once and cached in state.l, so later publishes reuse it.
        if (state.l == null) {
            val stateFrameworkBuilder = PlaybackStateCompat.b_2.d()
            PlaybackStateCompat.b_2.x(stateFrameworkBuilder, state.a, state.b, state.d, state.h)
            PlaybackStateCompat.b_2.u(stateFrameworkBuilder, state.c)
            PlaybackStateCompat.b_2.s(stateFrameworkBuilder, state.e)
            PlaybackStateCompat.b_2.v(stateFrameworkBuilder, state.g)
            for (action in state.i as ArrayList<PlaybackStateCompat.CustomAction>) {
                // Custom actions without a framework object are converted here before being added.
                var customAction = action.e
                if (customAction == null) {
                    val actionBuilder = PlaybackStateCompat.b_2.e(action.a, action.b, action.c)
                    PlaybackStateCompat.b_2.w(actionBuilder, action.d)
                    customAction = PlaybackStateCompat.b_2.b(actionBuilder)
                }
                PlaybackStateCompat.b_2.a(stateFrameworkBuilder, customAction)
            }
            PlaybackStateCompat.b_2.t(stateFrameworkBuilder, state.j)
            PlaybackStateCompat.c_2.b(stateFrameworkBuilder, state.k)
            state.l = PlaybackStateCompat.b_2.c(stateFrameworkBuilder)
        }
        session.setPlaybackState(state.l)

        // The callback is attached before the session is activated, so commands arriving right
        // after activation are handled.
        mediaSession.d(PlayerSessionCallback(), null)
        mediaSession.c(true)
        return exoPlayer
    }

    override val playbackState: da.p_2<Boolean>
        get() = playingSubject

    inner class PlayerSessionCallback : MediaSessionCompat.a_2() {
        /**
         * Fast forward and rewind move 10000 ms from the current position with no clamping; e.g.
         * rewind at 3000 passes -7000 to X.
         */
        val SEEK_INCREMENT_MS = 10000

        override fun e() {
            exoPlayer.s0(true)
        }

        override fun d() {
            exoPlayer.s0(false)
        }

        override fun b() {
            exoPlayer.X(exoPlayer.S() + SEEK_INCREMENT_MS, 5)
        }

        override fun f() {
            exoPlayer.X(exoPlayer.S() - SEEK_INCREMENT_MS, 5)
        }
    }
}
