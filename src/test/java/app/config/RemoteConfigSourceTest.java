/*
 * Starts StubServer on a free port and points the app at it. The test checks that a config read
 * fails while the server is down and succeeds once the server is back with a value set.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import javax.inject.Inject;

import app.learning2.AdditionalPurchaseConfigSource;
import holder.AppComponentHolder;
import ru.ixviza.androidapp.application.AppTestSupport;
import server.StubServer;

/** Remote config values come from the server the app is pointed at, under the key joined to the "prod" suffix. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigSourceTest {
    public static class Graph {
        @Inject public AdditionalPurchaseConfigSource popup;
    }

    /**
     * Kept so the server can restart at the same address the app was pointed at.
     */
    private int port;

    @Before
    public void setUp() throws Exception {
        // start(0) returns the port actually used, and the app is then pointed at that port.
        port = StubServer.start(0);
        AppTestSupport.pointAt(RuntimeEnvironment.getApplication(), port);
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
        StubServer.stop();
    }

    @Test
    public void aValueSetOnTheServerReachesTheAppAndAFailedLoadIsTriedAgain() throws Exception {
        Graph graph = new Graph();
        AppComponentHolder.appComponent.inject(graph);
        // Stopping before the first read makes that read fail, and blockingGet surfaces the
        // failure as a RuntimeException.
        StubServer.stop();
        assertThrows(RuntimeException.class, () -> graph.popup.getConfig().blockingGet());

        // The same port as before, so the app reaches it without being pointed again; the next
        // getConfig call loads again instead of keeping the earlier failure.
        StubServer.start(port);
        StubServer.instance().setRemoteConfig("additional_purchase_popup_prod",
                "{\"title\":\"Все предметы сразу\",\"underButtonIsDeeplink\":true}");
        assertEquals("Все предметы сразу", graph.popup.getConfig().blockingGet().getTitle());
        assertEquals(true, graph.popup.getConfig().blockingGet().getUnderButtonIsDeeplink());
    }
}
