package app.network.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import api.AuthApi;
import api.TokenRefreshApi;
import app.prefs2.AppPreferences;
import app.prefs2.SharedPreferencesStore;
import exception.RefreshTokenNotFoundException;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import ru.ixviza.androidapp.model.api.auth.SendSmsRequest;
import ru.ixviza.androidapp.model.api.auth.SignUpRequest;
import ru.ixviza.androidapp.model.api.auth.SignUpResponse;
import server.StubServer;

/** The app's token refresh against the stub server: an expired access token is refreshed once and the call retried. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenRefreshInterceptorTest {
    private static final String PHONE = "9001234567";
    private AppPreferences preferences;
    private AuthApi authApi;

    @Before
    public void signUp() throws Exception {
        int port = StubServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        preferences = new AppPreferences(new SharedPreferencesStore(context, "test", Context.MODE_PRIVATE, gson));
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + port + "/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        TokenRefreshApi refreshApi = builder.client(new OkHttpClient()).build().create(TokenRefreshApi.class);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(preferences))
                .addInterceptor(new TokenRefreshInterceptor(refreshApi, preferences))
                .build();
        authApi = builder.client(client).build().create(AuthApi.class);

        authApi.sendSms(new SendSmsRequest(PHONE)).blockingGet();
        String code = StubServer.instance().lastSmsCode(PHONE);
        SignUpResponse signUp = authApi.signUp(new SignUpRequest(code, PHONE, "")).blockingGet();
        preferences.getToken().setValue(signUp.getCredentials().getAccessToken());
        preferences.getRefreshToken().setValue(signUp.getCredentials().getRefreshToken());
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallRetried() {
        String oldToken = preferences.getToken().getValue();
        StubServer.instance().expireAccessTokens();

        assertEquals(PHONE, authApi.getUser().blockingGet().getPhone());
        assertNotEquals(oldToken, preferences.getToken().getValue());
    }

    @Test
    public void unknownRefreshTokenEndsTheSession() {
        StubServer.instance().expireAccessTokens();
        preferences.getRefreshToken().setValue("not-a-token");

        Exception e = assertThrows(RuntimeException.class, () -> authApi.getUser().blockingGet());
        assertEquals(RefreshTokenNotFoundException.class, rootCause(e).getClass());
    }

    private static Throwable rootCause(Throwable t) {
        while (t.getCause() != null && t.getCause() != t) t = t.getCause();
        return t;
    }
}
