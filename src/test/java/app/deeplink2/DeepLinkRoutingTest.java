/*
 * Robolectric tests of deep link handling. One test feeds links straight to the navigator and
 * checks which it keeps. The others start MainActivity from a VIEW intent, as a tap outside the
 * app does, and search the activity's fragments for the screen the link opened. Subjects come from
 * StubServer, and a granted subscription unlocks the paid one. The video test goes through a link
 * that wraps the real one and checks the player's media item.
 */
package app.deeplink2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import holder.AppComponentHolder;
import io.reactivex.schedulers.Schedulers;
import popup.BlockedContentPopup;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.model.domain.learning.VideoModel;
import ru.ixviza.androidapp.presentation.common.uicomponents.video.VideoFragment;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import topics_and_trainers.TopicsAndTrainersFragment;
import server.StubServer;

/** Deep links: which links the app keeps, and the screen that a link (plain or dynamic, carrying it in "link") opens as the app starts from it. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRoutingTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    /**
     * Two subject links on the links host; the second test shows the first subject is free and the
     * second paid.
     */
    private static final String MATH_5 = "https://links.example/subject?subject=s1000000-0000-4000-8000-000000000001";
    private static final String RUSSIAN_5 = "https://links.example/subject?subject=s1000000-0000-4000-8000-000000000002";

    /**
     * The activity from the last open() call; it is destroyed before the next one, so only one
     * MainActivity runs.
     */
    private ActivityController<MainActivity> controller;

    @Test
    public void onlyLinksOfTheLinksHostAreKeptWithTheirCampaign() {
        AppNavigator links = AppComponentHolder.appComponent.navigator().get();
        // A link on another host is dropped: after the main looper runs, nothing is available.
        links.handleLink("https://example.org/subject?subject=x", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(links.isAvailable());

        // A link on the links host is kept, and its campaignCode, spring, is read back as the last
        // message.
        links.handleLink(MATH_5 + "&campaignCode=spring", null);
        // idleUntil both runs the main looper and sleeps, which gives background work time to
        // finish before isAvailable turns true.
        idleUntil(links::isAvailable);
        assertEquals("spring", links.getLastMessage());
    }

    @Test
    public void aSubjectLinkOpensAFreeSubjectForAllAndAPaidOneOnlyForASubscriber() {
        String phone = "+79990006001";
        AppTestSupport.signIn(phone, "Катя");
        assertTrue("the free subject opens for an unpaid user", open(MATH_5) instanceof TopicsAndTrainersFragment);
        assertTrue("an unpaid user gets the blocked popup", open(RUSSIAN_5) instanceof BlockedContentPopup);

        // Grants a subscription that ends far in the future, after which the paid subject opens
        // like the free one.
        StubServer.instance().grantSubscription(phone, "2099-01-01T00:00:00.000Z");
        Fragment opened = open(RUSSIAN_5);
        assertTrue("the subject's topic list, the link's last screen: " + opened, opened instanceof TopicsAndTrainersFragment);
    }

    @Test
    public void aDynamicVideoLinkOpensTheVideoScreenWhichPlaysTheVideoThroughExoPlayer() {
        AppTestSupport.signIn("+79990006002", "Вова");
        // The first video of the subject use case's list, loaded on io, supplies both the uuid for
        // the link and the url the player is expected to load.
        VideoModel video = AppComponentHolder.appComponent.getSubjectUseCaseProvider().get().getVideos()
                .subscribeOn(Schedulers.io()).blockingGet().get(0);
        String deepLink = "https://links.example/video?video=" + video.getUuid();
        // The real link is URL-encoded into the link parameter of a link to the host root; opening
        // it must unwrap it and reach the video screen.
        Fragment screen = open("https://links.example/?link=" + Uri.encode(deepLink));
        Player player = ((PlayerView) screen.requireView().findViewById(R.id.videoView)).getPlayer();
        // The player's current media item must point at the video's url and be set to play when
        // ready.
        assertEquals(video.getUrl(), player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());
    }

    /** Starts the app as a tap on [link] outside it does (the activity that takes the VIEW intent); what the link opened over the main screen. */
    private Fragment open(String link) {
        // BROWSABLE matches a link opened from a browser, so only activities that declare that
        // category can resolve it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo taker = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // The manifest must route the link to MainActivity; the explicit class name then starts
        // exactly that activity.
        assertEquals(MainActivity.class.getName(), taker.activityInfo.name);
        intent.setClassName(taker.activityInfo.packageName, taker.activityInfo.name);
        // Tears down the previous activity, so fragments from an earlier open() are not found.
        if (controller != null) controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        AtomicReference<Fragment> opened = new AtomicReference<>();
        // Polls until one of the three target fragment types appears anywhere in the fragment
        // tree.
        idleUntil(() -> find(controller.get().getSupportFragmentManager(), opened));
        // The navigator must have consumed the link, so it isn't handled a second time.
        assertFalse("the link is taken", AppComponentHolder.appComponent.navigator().get().isAvailable());
        return opened.get();
    }

    /**
     * Depth-first search: a matching fragment is recorded, otherwise the child managers of added
     * fragments are searched; with several matches, the last one visited wins.
     */
    private static boolean find(FragmentManager fragments, AtomicReference<Fragment> opened) {
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof BlockedContentPopup || f instanceof TopicsAndTrainersFragment || f instanceof VideoFragment) opened.set(f);
            else if (f.isAdded()) find(f.getChildFragmentManager(), opened);
        }
        return opened.get() != null;
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) {
        // At most 400 rounds with 20 ms sleeps, about 8 seconds. It returns without failing if the
        // condition never holds and leaves the caller's assertion to catch that.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!done.getAsBoolean()) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // An interruption fails the test instead of being swallowed.
                    throw new AssertionError(e);
                }
            }
        }
    }
}
