/*
 * Drives the account screen's delete confirmation through the real activity and the stub server.
 * openDeleteDialog signs a user in through AppScreens.openProfile, walks from settings to the
 * account screen, taps delete and returns the token stored at that moment. Each test then answers
 * the dialog and checks three things: which screen is shown, the token kept in user preferences,
 * and what the server's profile endpoint answers for the captured token. The activity field is set
 * by openDeleteDialog and read by dialog and button, so those helpers work only after it. Each
 * test signs in with its own phone number.
 */
package ru.ixviza.androidapp.presentation.screens.ralledex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static ru.ixviza.androidapp.application.AppTestSupport.await;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Shadows;

import java.net.HttpURLConnection;
import java.net.URL;

import holder.AppComponentHolder;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.presentation.screens.auth.authcontainer.AuthContainerFragment;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.profile.AppScreens;
import ru.ixviza.androidapp.presentation.screens.profile.settings.SettingsFragment;
import server.StubServer;

/**
 * The account screen with its deletion, opened by the settings screen's account row: "yes" ends the session on the
 * stub server and signs the user out.
 */
public class DeleteAccountTest extends AppScreens {
    /**
     * Set by openDeleteDialog; dialog() and button() read it, so they must be called after that
     * method.
     */
    private MainActivity activity;

    @Test
    public void yesEndsTheSessionOnTheServerAndOpensTheAuthorization() throws Exception {
        String token = openDeleteDialog("+79990008301");
        // button() asks dialog() for the showing AlertDialog, so this must run while the
        // confirmation is still open; a closed dialog makes dialog() return null.
        button(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(await(() -> fragment(activity, AuthContainerFragment.class)));
        assertEquals("", AppComponentHolder.appComponent.getUserPreferencesProvider().get().getToken().getValue());
        // The token was captured before the tap and is sent straight to the server, so a 401 shows
        // that the server ended the session, not only that the app dropped the token locally.
        assertEquals("the server refuses the old token", 401, profileStatus(token));
    }

    @Test
    public void noOnlyClosesTheQuestion() throws Exception {
        String token = openDeleteDialog("+79990008302");
        button(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The lambda yields a non-null marker only once the dialog fragment is gone, which turns
        // "removed" into something await can wait for.
        assertNotNull(await(() -> fragment(activity, DeleteAccountFragment.class) == null ? "closed" : null));
        assertNull(fragment(activity, AuthContainerFragment.class));
        assertEquals("still signed in", token, AppComponentHolder.appComponent.getUserPreferencesProvider().get().getToken().getValue());
        // A 200 for the same token shows that the session is still valid on the server, not just
        // kept locally.
        assertEquals(200, profileStatus(token));
        androidx.appcompat.widget.Toolbar toolbar = fragment(activity, RalleDexFragment.class).getBinding().toolbarRalleDex.toolbar;
        // The back arrow is found by type among the toolbar's children rather than by id, so every
        // ImageButton child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        assertNotNull("the toolbar's back arrow leaves the account screen",
                await(() -> fragment(activity, RalleDexFragment.class) == null ? fragment(activity, SettingsFragment.class) : null));
    }

    @Test
    public void aDeletionTheServerDoesNotAnswerShowsTheErrorAndKeepsTheUserSignedIn() throws Exception {
        String token = openDeleteDialog("+79990008303");
        // Stopping the server before the tap makes the deletion request fail, so the error path
        // runs instead of the sign-out.
        StubServer.stop();
        button(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull("the error dialog", await(() -> fragment(activity, popup.BasePopup.class)));
        assertNull(fragment(activity, AuthContainerFragment.class));
        // The stored token is unchanged after the failed request, so the user stays signed in.
        assertEquals(token, AppComponentHolder.appComponent.getUserPreferencesProvider().get().getToken().getValue());
    }

    /** Settings -> the account row -> the account screen -> its delete button; the signed-in user's token. */
    private String openDeleteDialog(String phone) {
        activity = openProfile(phone, "Лиза");
        click(activity, R.id.settingsCv);
        SettingsFragment settings = await(() -> fragment(activity, SettingsFragment.class));
        settings.getBinding().accountingTv.performClick();
        // The account fragment is accepted only once it is resumed, not merely added, so the
        // delete tap reaches a screen whose views are ready.
        RalleDexFragment account = await(() -> {
            RalleDexFragment f = fragment(activity, RalleDexFragment.class);
            return f != null && f.isResumed() ? f : null;
        });
        account.getBinding().deleteAccountButton.performClick();
        // Idling the main looper runs the work the tap posted, so the confirmation dialog can
        // exist before dialog() polls for it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the delete button asks to confirm", await(() -> dialog()));
        // Read after the dialog opens and before any answer, so this is the token each test later
        // compares against and sends to the server.
        return AppComponentHolder.appComponent.getUserPreferencesProvider().get().getToken().getValue();
    }

    /**
     * Returns the confirmation only while it is showing; it is null before the fragment exists,
     * before its dialog is created and after dismissal, which lets await poll it.
     */
    private AlertDialog dialog() {
        DeleteAccountFragment f = fragment(activity, DeleteAccountFragment.class);
        return f != null && f.getDialog() != null && f.getDialog().isShowing() ? (AlertDialog) f.getDialog() : null;
    }

    private android.widget.Button button(int which) {
        return dialog().getButton(which);
    }

    /**
     * Issues a plain GET to the stub server's /profile with the token as a bearer header and
     * returns only the status code; the body is never read.
     */
    private static int profileStatus(String token) throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.instance().port() + "/profile").openConnection();
        get.setRequestProperty("Authorization", "Bearer " + token);
        return get.getResponseCode();
    }
}
