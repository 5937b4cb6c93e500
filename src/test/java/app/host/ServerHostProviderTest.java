/*
 * Checks how ServerHostProvider picks the host. It is built from a supplier of the host list and a
 * HostCache held in the Robolectric application's storage. A host already in the cache wins.
 * Otherwise the list's server host (id 3, flagged true) is taken and written to the cache. When
 * the list has no such entry, a host with id 1, the server address and the flag set is built.
 */
package app.host;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.cache.HostCache;
import ru.ixviza.androidapp.model.domain.Host;

/** The host the app calls: the cached one first, else the server's own host from the list, else a fallback; the choice is cached. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerHostProviderTest {
    private HostCache cache;
    private ServerHostProvider provider;
    private final Host other = new Host(2, "https://other.example", false);

    @Before
    public void setUp() {
        // Each test builds its cache over the Robolectric application, so a host one test caches
        // does not carry into another.
        cache = new HostCache(new Gson(), RuntimeEnvironment.getApplication());
        provider = new ServerHostProvider(() -> Arrays.asList(other, new Host(3, "https://mobile.exam-server.example", true)), cache);
    }

    @Test
    public void cachedHostComesFirst() {
        Host local = new Host(5, "http://127.0.0.1:8080/", false);
        cache.update(local, true);

        assertEquals(local, provider.getCurrentHost());
    }

    @Test
    public void serverHostIsChosenFromTheListAndCached() {
        Host chosen = provider.getCurrentHost();

        assertEquals(3, chosen.getId());
        // A second HostCache instance reads the choice back, which shows it was stored, not just
        // held by the provider.
        assertEquals(chosen, new HostCache(new Gson(), RuntimeEnvironment.getApplication()).getCached());
    }

    @Test
    public void withNoMatchAFallbackHostIsBuilt() {
        // Only the non-server host is listed and nothing is cached, so the provider takes the
        // fallback path.
        provider = new ServerHostProvider(() -> Arrays.asList(other), cache);

        assertEquals(new Host(1, "https://mobile.exam-server.example", true), provider.getCurrentHost());
    }
}
