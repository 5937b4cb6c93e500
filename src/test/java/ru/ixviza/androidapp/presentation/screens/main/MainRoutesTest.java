/*
 * Covers two of MainActivity's routing rules. The first test signs in to the code screen and then
 * presses back: the first press pops to the phone screen, the next shows the exit toast, and a
 * third closes the activity. The second test starts the activity with a push extra holding a
 * static URL and expects a VIEW intent once the main screen is up. The private await, find and
 * idle helpers drain the main looper in short rounds and search nested child fragments for a
 * resumed instance of a class.
 */
package ru.ixviza.androidapp.presentation.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import holder.AppComponentHolder;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodeFragment;
import ru.ixviza.androidapp.presentation.screens.auth.inputphone.InputPhoneFragment;
import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment;

/** MainActivity's back-press rule and the static URL a push hands to it. */
@RunWith(RobolectricTestRunner.class)
public class MainRoutesTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    @Test
    public void backPopsTheCodeScreenThenWarnsOnceAndTheSecondPressCloses() throws Exception {
        // Flips the onboarding-shown flag before the activity starts, so the fresh start goes to
        // the phone input instead of the onboarding chat.
        AppComponentHolder.appComponent.onboardingShownInteractor().get().toggle();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Fragment phone = await(controller, InputPhoneFragment.class);
        ((EditText) phone.requireView().findViewById(R.id.phoneNumberEt)).setText("9990002301");
        // The submit button turns enabled only after the entered number is processed, so the loop
        // idles up to 50 rounds until it is enabled before clicking.
        for (int i = 0; i < 50 && !phone.requireView().findViewById(R.id.submitBtn).isEnabled(); i++) idle();
        phone.requireView().findViewById(R.id.submitBtn).performClick();
        await(controller, InputCodeFragment.class);

        activity.onBackPressed();
        assertNotNull("back returns from the code to the phone", await(controller, InputPhoneFragment.class));
        // The code screen must be removed from the fragment manager, not just hidden under the
        // phone screen.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(InputCodeFragment.class.getName()));
        // With nothing left to pop, this press only warns: the activity keeps running and the exit
        // toast is the latest one shown.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.toast_message_exit), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue("a second press within two seconds closes the app", activity.isFinishing());
    }

    @Test
    public void aStaticUrlFromAPushOpensOnceTheMainScreenIsShown() throws Exception {
        AppTestSupport.signIn("+79990002302", "Оля");
        // The "staticUrl" extra is what the activity reads as the URL a push carries.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("staticUrl", "https://example.org/news");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, push).setup();
        await(controller, LearningFragment.class);
        // Robolectric records activities the app started, so this picks up the browser intent
        // fired for the URL.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/news", opened.getDataString());
        // A null pending URL after opening means the notification engine cleared it, so the link
        // is not opened a second time.
        assertNull("it opens once", AppComponentHolder.appComponent.notificationEngine().get().getPendingUrl());
    }

    /**
     * Polls for up to 200 rounds of about 30 ms each and returns the first resumed fragment of the
     * type found anywhere in the fragment tree; a match that is not yet resumed keeps the loop
     * going.
     */
    private static Fragment await(ActivityController<MainActivity> controller, Class<?> type) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
                Fragment found = find(f, type);
                if (found != null && found.isResumed()) return found;
            }
        }
        return null;
    }

    /**
     * Searches depth first: the fragment itself, then each child fragment manager in turn,
     * returning the first instance of the type.
     */
    private static Fragment find(Fragment f, Class<?> type) {
        if (type.isInstance(f)) return f;
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            Fragment found = find(child, type);
            if (found != null) return found;
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // Running the looper only covers main-thread tasks, so the short sleep lets background
        // work post its results before the next round.
        Thread.sleep(30);
    }
}
