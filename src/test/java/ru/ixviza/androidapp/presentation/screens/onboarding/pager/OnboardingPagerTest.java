/*
 * Tests the four-page onboarding pager that MainPresenter's view state opens on top of the
 * onboarding chat. setUp waits for the chat, asks the view state to open the pager, and keeps its
 * ViewPager for the tests. One test walks the pages with the continue button and checks the
 * titles, the skip button and the hand-off to authorization. The other checks that back moves one
 * page back and, on the first page, ends onboarding the same way. The await and idle helpers move
 * the paused main looper's clock forward and look fragments up by class-name tag.
 */
package ru.ixviza.androidapp.presentation.screens.onboarding.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.presentation.screens.auth.authcontainer.AuthContainerFragment;
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatFragment;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;

/** The onboarding pager, opened by MainPresenter's view (openMainOnBoardingScreen) over a fresh install's first screen, the chat. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingPagerTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    /**
     * Set in setUp and read again by every helper, so the tests and helpers all act on one
     * activity.
     */
    private ActivityController<MainActivity> controller;
    private ViewPager pages;

    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        await(OnboardingChatFragment.class);
        // Calling the view state directly opens the pager without going through whatever normally
        // triggers it.
        controller.get().getPresenter().getViewState().openMainOnBoardingScreen();
        pages = await(OnboardingPagerFragment.class).requireView().findViewById(R.id.viewPager);
    }

    @Test
    public void continueWalksTheFourPagesAndTheLastOneLeadsToTheAuthorization() throws Exception {
        String[] titles = {"Учись в своём темпе", "Тренируйся", "Проверяй себя", "Получай подарки"};
        // The continue and skip buttons are looked up from the root view, since they are not
        // children of the ViewPager itself.
        View pager = pages.getRootView();
        for (int page = 0; page < 4; page++) {
            assertEquals(page, pages.getCurrentItem());
            assertEquals(titles[page], title(page));
            // The skip button shows on pages 0 to 2 and is INVISIBLE rather than GONE on page 3,
            // so the layout keeps its space.
            assertEquals(page < 3 ? View.VISIBLE : View.INVISIBLE, pager.findViewById(R.id.viewButtonSkip).getVisibility());
            pager.findViewById(R.id.continueBtn).performClick();
            // Waits up to 50 rounds of 100 ms until the page changes, or until the pager leaves
            // the window, which is what a tap on the last page causes.
            for (int i = 0; i < 50 && pages.getCurrentItem() == page && pages.isAttachedToWindow(); i++) idle(100);
        }
        assertNotNull(await(AuthContainerFragment.class));
        // After the last page the pager fragment is removed, not just covered by the
        // authorization.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(OnboardingPagerFragment.class.getName()));
    }

    @Test
    public void backStepsAPageBackAndOnTheFirstPageEndsTheOnboarding() throws Exception {
        // Jumping without the smooth animation lets a single idle land on page 2.
        pages.setCurrentItem(2, false);
        idle(0);
        controller.get().onBackPressed();
        // The 500 ms clock advance gives the page-change animation room to finish before the
        // current item is read.
        idle(500);
        assertEquals(1, pages.getCurrentItem());
        controller.get().onBackPressed();
        idle(500);
        assertEquals(0, pages.getCurrentItem());
        controller.get().onBackPressed();
        assertNotNull("back on the first page finishes like the last page's button", await(AuthContainerFragment.class));
    }

    private String title(int page) {
        Fragment fragment = controller.get().getSupportFragmentManager().findFragmentByTag(OnboardingPagerFragment.class.getName())
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page);
        return ((TextView) fragment.requireView().findViewById(R.id.titleTv)).getText().toString();
    }

    private Fragment await(Class<?> type) throws Exception {
        Fragment f = null;
        // Polls up to 100 rounds until a fragment tagged with the class name exists and is
        // resumed; if it never gets there, the last lookup comes back, which may be null.
        for (int i = 0; i < 100 && (f == null || !f.isResumed()); i++) {
            idle(0);
            f = controller.get().getSupportFragmentManager().findFragmentByTag(type.getName());
        }
        return f;
    }

    private static void idle(long millis) throws InterruptedException {
        // Robolectric's paused looper runs tasks due within the advanced time, so a delay of 0
        // runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(30);
    }
}
