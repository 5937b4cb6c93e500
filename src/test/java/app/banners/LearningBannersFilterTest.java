/*
 * Robolectric tests that push banner configs to StubServer, read the banners through the injected
 * LearningBannerInteractor and compare the shown names in order. Graph is filled from the app
 * component before each test, and the server rule wraps each test. One test covers each per-banner
 * filter, the number order and dismissal; the other covers the global off switch.
 */
package app.banners;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import app.userclass.UserClassFromCacheInteractor;
import holder.AppComponentHolder;
import io.reactivex.schedulers.Schedulers;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.model.domain.banner.LearningBannerModel;
import ru.ixviza.androidapp.model.domain.learning.UserClass;
import server.StubServer;

/** The learning tab's banners from the remote config ("MainScreenParams"), kept or dropped by the app's filters. */
@RunWith(RobolectricTestRunner.class)
public class LearningBannersFilterTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    /**
     * Dagger fills these fields by member injection, so the class and its fields are public.
     */
    public static class Graph {
        @Inject public LearningBannerInteractor banners;
        @Inject public UserClassFromCacheInteractor userClass;
    }

    private final Graph graph = new Graph();

    @Before
    public void setUp() throws Exception {
        // Injection runs before each test, so every test takes its interactors from the current
        // app component.
        AppComponentHolder.appComponent.inject(graph);
    }

    @Test
    public void eachFilterDropsItsBannersAndTheRestComeInTheirOrder() {
        AppTestSupport.signIn("+79990004001", "Лена");
        // The signed-in user's class: the forClass banner targets its uuid and passes the class
        // filter, while otherClass names another uuid and is dropped.
        UserClass fifth = graph.userClass.getCurrentUserClass().blockingGet();
        // With the gift feature switched off, the banner of type gift is expected to be dropped.
        StubServer.instance().setRemoteConfig("gift_prod", "{\"enabled\": false, \"giftScreen\": null, \"subjectsIgnoreList\": []}");
        // Banners are listed by numbers 2 to 8, with sticky, number 1, last; the expected list
        // starts with sticky, so the result is ordered by number, not by list position.
        StubServer.instance().setRemoteConfig("MainScreenParams_prod", "{\"enabled\": true, \"banners\": ["
                + banner(2, "forAll", true, "general", "None", null, "c2", false) + ","
                + banner(3, "switchedOff", false, "general", "None", null, "c3", false) + ","
                + banner(4, "gift", true, "gift", "None", null, "c4", false) + ","
                + banner(5, "otherClass", true, "general", "None", "c1000000-0000-4000-8000-000000000006", "c5", false) + ","
                + banner(6, "forClass", true, "general", "None", fifth.getUuid(), "c6", false) + ","
                + banner(7, "premiumOnly", true, "general", "Premium", null, "c7", false) + ","
                + banner(8, "dismissed", true, "general", "None", null, "c8", false) + ","
                + banner(1, "sticky", true, "general", "None", null, "c1", true) + "]}");

        // Survivors: sticky, forAll, forClass, dismissed. Dropped: switchedOff (disabled), gift,
        // otherClass (another class) and premiumOnly (needs the Premium status).
        assertEquals(Arrays.asList("sticky", "forAll", "forClass", "dismissed"), names());
        // Dismisses the banners of campaigns c8 and c1; blockingAwait on an io thread waits for
        // each update to finish before the next read.
        graph.banners.updateBanner("c8").subscribeOn(Schedulers.io()).blockingAwait();
        graph.banners.updateBanner("c1").subscribeOn(Schedulers.io()).blockingAwait();
        // dismissed disappears, but sticky stays because its alwaysShowWhileStatusActive is true.
        assertEquals("a dismissed banner stays away unless it shows while the status lasts",
                Arrays.asList("sticky", "forAll", "forClass"), names());
    }

    @Test
    public void bannersSwitchedOffAsAWholeShowNone() {
        AppTestSupport.signIn("+79990004002", "Дима");
        // The top-level enabled false hides every banner, even one that would pass every
        // per-banner filter.
        StubServer.instance().setRemoteConfig("MainScreenParams_prod", "{\"enabled\": false, \"banners\": ["
                + banner(1, "forAll", true, "general", "None", null, "c1", false) + "]}");
        assertEquals(Collections.emptyList(), names());
    }

    /** What the learning tab shows; like the app, read off the main thread. */
    private List<String> names() {
        // getBanners is subscribed on io and awaited, then the names are copied in the order
        // emitted.
        List<String> names = new ArrayList<>();
        for (LearningBannerModel banner : graph.banners.getBanners().subscribeOn(Schedulers.io()).blockingGet()) names.add(banner.getName());
        return names;
    }

    /**
     * Builds one banner entry as JSON text. A null userClass writes classes as JSON null, which
     * the forAll case shows leaves the banner open to every class; otherwise it writes a one-item
     * array. campaign becomes the linkAction campaign code that updateBanner takes.
     */
    private static String banner(int number, String name, boolean enabled, String type, String status, String userClass,
                                 String campaign, boolean sticky) {
        return "{\"banner\": {\"number\": " + number + ", \"name\": \"" + name + "\", \"enabled\": " + enabled
                + ", \"userStatuses\": [\"" + status + "\"], \"classes\": " + (userClass == null ? "null" : "[\"" + userClass + "\"]")
                + ", \"title\": \"t\", \"text\": \"x\", \"alwaysShowWhileStatusActive\": " + sticky + ", \"type\": \"" + type
                + "\", \"style\": null}, \"link\": {\"enabled\": true, \"text\": \"Go\", \"secondaryText\": null},"
                + " \"linkAction\": {\"campaignCode\": \"" + campaign + "\", \"type\": \"campaignCode\"}}";
    }
}
