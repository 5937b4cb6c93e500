/*
 * Gets the VideoPlayer from AppComponent and the ExoPlayer behind it, and sets a source that
 * points at the stub server. It idles the main looper so the posted work runs, then checks the
 * media item, the prepared state and the play flag. Next it flips the play flag the way the
 * screen's pause and resume do, and finally stops the player, which must leave the ExoPlayer idle.
 */
package app.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import holder.AppComponentHolder;
import ru.ixviza.androidapp.application.AppTestSupport;
import server.StubServer;

/** The video screen's player, as AppComponent makes it: ExoPlayer prepares the found source and plays or pauses as the screen asks. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerControllerTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    @Test
    public void aFoundSourceIsPreparedAndPlaysUntilTheScreenPauses() {
        VideoPlayer player = AppComponentHolder.appComponent.getVideoPlayerProvider().get();
        ExoPlayer exo = player.getController();
        // The URL only needs to reach the stub server; the checks below read the player's state,
        // not the decoded frames.
        String url = "http://127.0.0.1:" + StubServer.instance().port() + "/video.mp4";

        player.setVideoSource(new VideoSourceModel(url, VideoService.VIMEO));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, exo.getCurrentMediaItem().localConfiguration.uri.toString());
        // ExoPlayer leaves STATE_IDLE once it is prepared, so any other state shows that prepare
        // ran.
        assertTrue("prepared", exo.getPlaybackState() != Player.STATE_IDLE);
        assertTrue(exo.getPlayWhenReady());

        player.setPlayWhenReady(false); // VideoFragment.onPause
        assertFalse(exo.getPlayWhenReady());
        player.setPlayWhenReady(true); // VideoFragment.onResume without progress
        assertTrue(exo.getPlayWhenReady());

        player.stop(); // VideoPresenter.onDestroy
        // stop() returns ExoPlayer to STATE_IDLE while the media item stays set.
        assertEquals(Player.STATE_IDLE, exo.getPlaybackState());
    }
}
