/*
 * Checks a returning user's sign-in. After a first sign-in the test logs out and waits until the
 * logged-in flag clears and the token is emptied. It then requests an SMS code for the same phone
 * and verifies the code the stub server last sent, with an empty name. The first value of the
 * verify result says whether the user is new; it must be false. The saved first name and the
 * logged-in flag must come back from the server.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs2.AppPreferences;
import auth.AuthInteractor;
import holder.AppComponentHolder;
import ru.ixviza.androidapp.application.AppTestSupport;
import server.StubServer;

/** Sign-in by SMS code: a user the server knows comes back with the saved name and is not asked for it again. */
@RunWith(RobolectricTestRunner.class)
public class AuthRepositoryTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    private static final String PHONE = "+79990005601";

    @Test
    public void aReturningUserSkipsTheNameAndGetsTheSavedOneBack() throws Exception {
        AppTestSupport.signIn(PHONE, "Оля");
        AuthInteractor auth = AppComponentHolder.appComponent.getBannerUseCaseProvider().get();
        AppPreferences preferences = AppComponentHolder.appComponent.userPreferences().get();
        auth.logout();
        // Logout finishes asynchronously. Up to 100 rounds of 50 ms with the main looper idled
        // give it time to clear the flag before the assertions run.
        for (int i = 0; i < 100 && preferences.getUserLoggedIn().getValue(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(preferences.getUserLoggedIn().getValue());
        assertEquals("", preferences.getToken().getValue());

        auth.requestCode(PHONE).blockingGet();
        // An empty name is passed, so the first name checked next can only have come from the
        // server.
        boolean newUser = auth.verifyCode(StubServer.instance().lastSmsCode(PHONE), "").blockingGet().getFirst();
        assertFalse("the server knows the name, so no name step", newUser);
        assertEquals("Оля", preferences.getFirstName().getValue());
        assertTrue(preferences.getUserLoggedIn().getValue());
    }
}
