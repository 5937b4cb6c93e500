/*
 * Starts MainActivity through Robolectric against the stub server and checks which fragment
 * MainPresenter's first route puts in the activity. A saved sign-in should lead to the bottom
 * navigation, and a fresh install to the onboarding chat. Both checks look the fragment up by its
 * class name as the tag and poll through AppTestSupport.await until it is there.
 */
package ru.ixviza.androidapp.presentation.screens.main;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatFragment;
import ui.navigation.BottomNavigationFragment;

/** The first route that MainPresenter decides for a fresh install, with the app pointed at the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each test gets the stub server that this rule sets up and points the app at.
     */
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    @Test
    public void aSavedSignInStartsOnTheMainScreen() throws Exception {
        AppTestSupport.signIn("+79990001122", "Аня");
        // setup() drives the activity through create, start and resume, so the presenter has
        // already picked its route when polling begins.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull("a signed-in user starts on the bottom navigation",
                awaitFragment(controller, BottomNavigationFragment.class.getName()));
    }

    /**
     * Polls until the fragment manager has a fragment with this tag, or gives back whatever await
     * returns when it gives up; the callers pass a class name as the tag.
     */
    static Fragment awaitFragment(ActivityController<MainActivity> controller, String tag) {
        return AppTestSupport.await(() -> controller.get().getSupportFragmentManager().findFragmentByTag(tag));
    }

    @Test
    public void aFreshInstallStartsWithTheOnboardingChat() throws Exception {
        // No signIn call here, so the app starts with no stored session, as a fresh install does.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull("the onboarding chat is the first screen of a fresh install",
                awaitFragment(controller, OnboardingChatFragment.class.getName()));
    }
}
