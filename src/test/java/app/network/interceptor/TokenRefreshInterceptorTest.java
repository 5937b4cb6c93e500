/*
 * Checks the app's token refresh against the stub server, using the app component built by
 * sign-in. Each test first signs in through the shared setup, then takes the preferences and the
 * interactor from the component. The first two tests expire the server's access tokens and load
 * the user through the interactor. The third builds a bare OkHttp client whose last interceptor
 * fakes a 401, so only the error interceptor's handling is exercised.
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

import com.google.gson.Gson;

import app.prefs2.AppPreferences;
import auth.AuthInteractor;
import exception.RefreshTokenNotFoundException;
import holder.AppComponentHolder;
import ru.ixviza.androidapp.application.AppTestSupport;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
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
        // Kept so the test can show that a new access token was stored, not just that the call was
        // retried.
        String oldToken = preferences.getToken().getValue();
        StubServer.instance().expireAccessTokens();

        // The load succeeds only if the expired token was replaced and the call repeated; the
        // phone shows it is the signed-in user's profile.
        assertEquals(PHONE, auth.loadUser().blockingGet().getPhone());
        assertNotEquals(oldToken, preferences.getToken().getValue());
    }

    @Test
    public void aRefusedRefreshTokenFailsTheCallWithRefreshTokenNotFound() {
        StubServer.instance().expireAccessTokens();
        // A refresh token the server does not know makes the refresh itself fail.
        preferences.getRefreshToken().setValue("not-a-token");

        // blockingGet rethrows a checked failure wrapped in a RuntimeException, so the expected
        // type is found at the root of the cause chain.
        Exception e = assertThrows(RuntimeException.class, () -> auth.loadUser().blockingGet());
        assertEquals(RefreshTokenNotFoundException.class, rootCause(e).getClass());
    }

    @Test
    public void a401WithAnEmptyBodyFailsTheCallWithRefreshTokenNotFound() {
        // Application interceptors run in the order they were added, so the error interceptor sees
        // the empty-bodied 401 that the next one returns without any network call.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ErrorResponseInterceptor(new Gson()))
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(401).message("Unauthorized").body(ResponseBody.create("", null)).build())
                .build();
        // The stub server's port only gives the request a valid URL; the fake interceptor answers
        // before any connection is made.
        Call call = client.newCall(new Request.Builder().url("http://127.0.0.1:" + StubServer.instance().port() + "/profile").build());
        assertThrows(RefreshTokenNotFoundException.class, call::execute);
    }

    private static Throwable rootCause(Throwable t) {
        while (t.getCause() != null && t.getCause() != t) t = t.getCause();
        return t;
    }
}
