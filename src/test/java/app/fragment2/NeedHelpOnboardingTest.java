/*
 * Drives the need-help onboarding inside a MainActivity that Robolectric builds. After sign-in the
 * test waits for the bottom navigation fragment, then asks the launcher to show the onboarding
 * over the activity's container. It presses back and then asks again. Fragments are looked up by a
 * tag equal to their class name. Each step idles the main looper so that posted fragment
 * transactions have run before the checks. The second request must add nothing, so the shown-once
 * state has to outlive the close.
 */
package app.fragment2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import holder.AppComponentHolder;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ui.navigation.BottomNavigationFragment;

/**
 * The need-help onboarding as the topic, trainer and test screens ask for it: through the component's launcher
 * (NeedHelpOnboardingLauncher), over the activity's container. It shows once; closed (back, as the cross), it does not come back.
 */
@RunWith(RobolectricTestRunner.class)
public class NeedHelpOnboardingTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    @Test
    public void itShowsOnceAndBackClosesItForGood() throws Exception {
        AppTestSupport.signIn("+79990002401", "Вера");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment host = await(controller, BottomNavigationFragment.class.getName());
        // The object from the dialog repository provider is used through FragmentResultListener.
        // Its onFragmentResult takes the host fragment and the id of the container the onboarding
        // goes into.
        FragmentResultListener launcher = AppComponentHolder.appComponent.getDialogRepositoryProvider().get();

        launcher.onFragmentResult(host, R.id.viewActivityFragmentContainer);
        Fragment help = await(controller, OnboardingNeedHelpFragment.class.getName());
        assertNotNull("the first time it shows", help);
        // Back goes to the activity, which must remove the onboarding and leave the host fragment
        // resumed.
        controller.get().onBackPressed();
        idle();
        assertNull("back closes it", find(controller));
        assertTrue("and the main screen stays", host.isResumed());

        // The same request is made again. find checks the tag directly instead of await, which
        // would spend all 100 rounds waiting for a fragment that should never appear.
        launcher.onFragmentResult(host, R.id.viewActivityFragmentContainer);
        idle();
        assertNull("shown once, it is not shown again", find(controller));
    }

    private static Fragment find(ActivityController<MainActivity> controller) {
        return controller.get().getSupportFragmentManager().findFragmentByTag(OnboardingNeedHelpFragment.class.getName());
    }

    /**
     * Waits until a fragment with the tag exists and is resumed, for at most 100 rounds. On
     * timeout it returns null or an unresumed fragment and leaves the verdict to the caller's
     * assertion.
     */
    private static Fragment await(ActivityController<MainActivity> controller, String tag) throws Exception {
        Fragment f = null;
        for (int i = 0; i < 100 && (f == null || !f.isResumed()); i++) {
            idle();
            f = controller.get().getSupportFragmentManager().findFragmentByTag(tag);
        }
        return f;
    }

    /**
     * Runs every task queued on the main looper, then sleeps so background work can post its
     * result before the next round.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(30);
    }
}
