/*
 * Base class for the profile area's screen tests. The JUnit rule gives every subclass's tests the
 * stub server, and the static helpers sign in, start MainActivity and move through screens.
 * openProfile builds on openMain, which waits for the bottom navigation. click waits for a view to
 * be shown before it taps, and text and fragment return null until their condition holds, so they
 * can be passed to AppTestSupport.await as conditions to poll.
 */
package ru.ixviza.androidapp.presentation.screens.profile;

import static ru.ixviza.androidapp.application.AppTestSupport.await;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ui.navigation.BottomNavigationFragment;

/** What the screen tests of this area share: the app pointed at a fresh stub server, and the ways the app's screens are reached. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScreens {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    /** Signs in and starts the app on its main screen. */
    public static MainActivity openMain(String phone, String name) {
        AppTestSupport.signIn(phone, name);
        // The sign-in above must come first, so the activity starts with a stored session and
        // routes to the main screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment nav = await(() -> activity.getSupportFragmentManager().findFragmentByTag(BottomNavigationFragment.class.getName()));
        assertNotNull("the main screen", nav);
        return activity;
    }

    /** Signs in, starts the app and taps the profile tab of the bottom navigation. */
    public static MainActivity openProfile(String phone, String name) {
        MainActivity activity = openMain(phone, name);
        click(activity, R.id.menu_bottom_navigation_profile);
        // The profile tab opens asynchronously, so this waits for ProfileFragment under its
        // class-name tag before handing back the activity.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(ProfileFragment.class.getName()));
        return activity;
    }

    /** Clicks the view once it is shown. */
    public static void click(MainActivity activity, int id) {
        View view = await(() -> {
            View v = activity.findViewById(id);
            return v != null && v.isShown() ? v : null;
        });
        // The failure message is the view's resource entry name, so a timeout names the view that
        // never became shown.
        assertNotNull(activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        // Draining the main looper after the click runs the work the click posted, such as
        // fragment transactions, before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of a shown view once it contains the part. */
    static String text(MainActivity activity, int id, String part) {
        TextView view = activity.findViewById(id);
        // Null until the view exists, is shown and contains the part, so under await this waits
        // for text that loads later.
        return view != null && view.isShown() && view.getText().toString().contains(part) ? view.getText().toString() : null;
    }

    /** The activity's fragment of this class, if one is added. */
    public static <T> T fragment(MainActivity activity, Class<T> type) {
        // Only the activity's top-level fragments are searched; a fragment nested in a child
        // fragment manager is not found.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }
}
