/*
 * Drives the profile tab and the screens opened from its settings card against the stub server. It
 * checks the gifts card after a sign-in through the code screen, saving a trimmed name and the
 * rules that enable the save button. It also checks that logout clears the stored token and that
 * the about screen shows the version name and code. Every test uses the same phone number, and
 * each starts from the stub server that AppScreens' rule provides.
 */
package ru.ixviza.androidapp.presentation.screens.profile;

import static ru.ixviza.androidapp.application.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import holder.AppComponentHolder;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.presentation.screens.auth.authcontainer.AuthContainerFragment;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.profile.edit.name.EditNameFragment;

/** The profile tab of the bottom navigation (its gifts card after a sign-in on the code screen) and the settings rows it opens, against the stub server. */
public class ProfileTabTest extends AppScreens {
    private static final String PHONE = "+79990002001";

    @Test
    public void aNewUserSignedInOnTheCodeScreenFindsTheirNameAndTheGiftsCardOnTheProfileTab() {
        // Unlike openProfile, this signs in through the phone and code screens, which the test
        // expects to start the gift tasks.
        MainActivity activity = AppTestSupport.signInOnScreens(PHONE, "Вера").get();
        click(activity, R.id.menu_bottom_navigation_profile);
        assertEquals("Вера", await(() -> text(activity, R.id.nameTextView, "Вера")));
        assertNotNull("the sign-in started the gift tasks", await(() -> {
            View card = activity.findViewById(R.id.giftsCv);
            return card != null && card.isShown() ? card : null;
        }));
    }

    @Test
    public void anEditedNameIsSavedOnTheServer() {
        MainActivity activity = openProfile(PHONE, "Вера");
        click(activity, R.id.settingsCv);
        click(activity, R.id.nameTv);
        TextView field = await(() -> activity.findViewById(R.id.nameEt));
        // Waits for the stored name to fill the field, so the value set next is not overwritten
        // when the name loads.
        await(() -> "Вера".contentEquals(field.getText()) ? field : null);
        // The padded value is saved trimmed: the server ends up with "Маша".
        field.setText("  Маша ");
        click(activity, R.id.okTv);
        // The editor closing is the sign that the save finished before the server copy is read.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(EditNameFragment.class.getName()) == null ? "closed" : null);
        // The user is loaded back through the app's use case, so the assertion sees what the stub
        // server now holds.
        assertEquals("Маша", AppComponentHolder.appComponent.getBannerUseCaseProvider().get().loadUser().blockingGet().getFirstName());
    }

    @Test
    public void onlyANewNonBlankNameCanBeSaved() {
        MainActivity activity = openProfile(PHONE, "Вера");
        click(activity, R.id.settingsCv);
        click(activity, R.id.nameTv);
        TextView field = await(() -> activity.findViewById(R.id.nameEt));
        await(() -> "Вера".contentEquals(field.getText()) ? field : null);
        com.google.android.material.textfield.TextInputLayout layout = activity.findViewById(R.id.nameTil);
        View save = activity.findViewById(R.id.okTv);
        // The field still holds the stored name, so nothing has changed and save stays disabled.
        assertEquals("the stored name", false, save.isEnabled());
        field.setText("   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, save.isEnabled());
        // Whitespace only counts as blank: save stays disabled and the input layout shows an
        // error.
        assertNotNull("spaces only show the error", layout.getError());
        field.setText(" Вера ");
        shadowOf(Looper.getMainLooper()).idle();
        // " Вера " trims to the stored name, so save stays disabled even though the error clears.
        assertEquals("the same name trimmed", false, save.isEnabled());
        assertEquals(null, layout.getError());
        field.setText("Маша");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(save.isEnabled());
    }

    @Test
    public void logoutReturnsToAuthorizationAndClearsTheSession() {
        MainActivity activity = openProfile(PHONE, "Вера");
        click(activity, R.id.settingsCv);
        click(activity, R.id.logoutBtn);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(AuthContainerFragment.class.getName()));
        // After logout the stored token value is the empty string.
        assertEquals("", AppComponentHolder.appComponent.getUserPreferencesProvider().get().getToken().getValue());
    }

    @Test
    public void aboutShowsTheAppVersion() {
        MainActivity activity = openProfile(PHONE, "Вера");
        click(activity, R.id.settingsCv);
        click(activity, R.id.aboutTv);
        // The version name is "1.8.1", and the same text must also contain the version code
        // 1600010801.
        String version = await(() -> text(activity, R.id.versionTv, "1.8.1"));
        assertTrue(version, version.contains("1600010801"));
    }
}
