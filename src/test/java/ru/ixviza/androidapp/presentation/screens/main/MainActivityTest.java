package ru.ixviza.androidapp.presentation.screens.main;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatFragment;
import ui.navigation.BottomNavigationFragment;
import server.StubServer;

/** The first route that MainPresenter decides for a fresh install, with the app pointed at the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAt(RuntimeEnvironment.getApplication(), StubServer.start(0));
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }

    @Test
    public void aSavedSignInStartsOnTheMainScreen() throws Exception {
        AppTestSupport.signIn("+79990001122", "Аня");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull("a signed-in user starts on the bottom navigation",
                awaitFragment(controller, BottomNavigationFragment.class.getName()));
    }

    static Fragment awaitFragment(ActivityController<MainActivity> controller, String tag) throws InterruptedException {
        Fragment fragment = null;
        for (int i = 0; i < 100 && fragment == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            fragment = controller.get().getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment == null) Thread.sleep(50);
        }
        return fragment;
    }

    @Test
    public void aFreshInstallStartsWithTheOnboardingChat() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment chat = null;
        for (int i = 0; i < 100 && chat == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            chat = controller.get().getSupportFragmentManager().findFragmentByTag(OnboardingChatFragment.class.getName());
            if (chat == null) Thread.sleep(50);
        }
        assertNotNull("the onboarding chat is the first screen of a fresh install", chat);
    }
}
