/*
 * Starts MainActivity with a subject link carrying an activation code in the deepLinkUrl extra,
 * and checks the outcome on the user's premium level, read from the subscription level interactor.
 * setUp signs the user in before each test, and open builds the activity with the link. The tests
 * use GiftsScreenTest.await to poll: for an unknown code, until a dialog fragment shows the error
 * title; for a code added to the stub server first, until premium turns on.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import holder.AppComponentHolder;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.presentation.screens.gifts.GiftsScreenTest;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import server.StubServer;

/** A QR code's link (a subject link with its activation code) activates the code against the server for the user. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeActivationTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    /**
     * activationCode is the link's last parameter, so open only appends the code to this string.
     */
    private static final String LINK = "https://links.example/subject?subject=s1000000-0000-4000-8000-000000000001&activationCode=";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn("+79990004430", "Лёва");
    }

    private ActivityController<MainActivity> controller;

    /** Starts the app with the QR code's link, as MainPresenter.handleIntent reads a push's or a scan's link. */
    private void open(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("deepLinkUrl", LINK + code);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static boolean premium() {
        return AppComponentHolder.appComponent.getUserSubscriptionLevelInteractorProvider().get().hasActivePremium();
    }

    @Test
    public void anUnknownCodeIsRefused() throws Exception {
        open("NO-SUCH-CODE");
        GiftsScreenTest.await(() -> {
            for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
                // Only dialog fragments that already have a view are searched for a titleTv.
                TextView title = f instanceof DialogFragment && f.getView() != null ? f.getView().findViewById(R.id.titleTv) : null;
                if (title != null && title.getText().toString().equals("Что-то пошло не так")) return true;
            }
            return null;
        });
        // A refused code leaves the user without premium.
        assertFalse(premium());
    }

    /** The activation runs beside the link's own loading (nothing waits for it), so the test waits for the level, not a screen. */
    @Test
    public void anAddedCodeIsAccepted() throws Exception {
        // Registers the code on the stub server with a far-future expiry, so a successful
        // activation grants premium.
        StubServer.instance().addQrCode("QR-4430", "2099-01-01T00:00:00.000Z");
        // Checked before open, so the premium awaited afterwards can only come from the
        // activation.
        assertFalse(premium());
        open("QR-4430");
        GiftsScreenTest.await(() -> premium() ? true : null);
    }
}
