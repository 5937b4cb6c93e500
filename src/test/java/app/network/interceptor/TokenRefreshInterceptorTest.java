/*
 * Checks token refresh against the stub server. After sign-in the test makes the server expire
 * access tokens, then loads the user through the AuthInteractor from the app component. With a
 * good refresh token the call must still return the signed-in phone, and the stored access token
 * must change. When the stored refresh token is replaced with one the server refuses, the call
 * must fail with RefreshTokenNotFoundException at the root of the thrown chain.
 */
package app.network.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs2.AppPreferences;
import auth.AuthInteractor;
import exception.RefreshTokenNotFoundException;
import holder.AppComponentHolder;
import ru.ixviza.androidapp.application.AppTestSupport;
import server.StubServer;

/** The app's token refresh against the stub server: an expired access token is refreshed once and the call retried. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshInterceptorTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    private static final String PHONE = "+79990005801";
    private AppPreferences preferences;
    private AuthInteractor auth;

    @Before
    public void signIn() throws Exception {
        AppTestSupport.signIn(PHONE, "Катя");
        preferences = AppComponentHolder.appComponent.userPreferences().get();
        auth = AppComponentHolder.appComponent.getBannerUseCaseProvider().get();
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallRetried() {
        // The token is read before expiry, so the later comparison proves a new one was stored.
        String oldToken = preferences.getToken().getValue();
        StubServer.instance().expireAccessTokens();

        // The call starts with an expired token, so getting the right phone back means the refresh
        // and the retry happened inside this one call.
        assertEquals(PHONE, auth.loadUser().blockingGet().getPhone());
        assertNotEquals(oldToken, preferences.getToken().getValue());
    }

    @Test
    public void aRefusedRefreshTokenFailsTheCallWithRefreshTokenNotFound() {
        StubServer.instance().expireAccessTokens();
        // The refresh token is replaced after expiry, so the refresh step itself is what fails.
        preferences.getRefreshToken().setValue("not-a-token");

        // blockingGet may rethrow the failure wrapped in a RuntimeException, which is why the
        // assertion looks at the root cause instead of the thrown type.
        Exception e = assertThrows(RuntimeException.class, () -> auth.loadUser().blockingGet());
        assertEquals(RefreshTokenNotFoundException.class, rootCause(e).getClass());
    }

    /**
     * Follows getCause down to the deepest throwable. The self-reference check stops on a
     * throwable that names itself as its cause.
     */
    private static Throwable rootCause(Throwable t) {
        while (t.getCause() != null && t.getCause() != t) t = t.getCause();
        return t;
    }
}
