/*
 * Runs the app's real subscription sync against a stub server started by the rule, with the sync,
 * the level interactor, purchases, dialogs, the expiry date source and the day counter injected
 * from AppComponent into Graph. Each test signs in, changes what the server grants, calls sync(),
 * and reads the result through the interactors. sync() subscribes to the status and drives the
 * main looper until either the success callback or the error callback fires, then requires a
 * SubscriptionType.
 */
package app.subscription3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import app.payment.config.SubscriptionType;
import callbacks.DateSource;
import app.subscription.DaysCalculator;
import app.subscription.SubscriptionContract;
import app.subscription.SubscriptionDialogsInteractor;
import app.subscription.UserSubscriptionLevelInteractor;
import holder.AppComponentHolder;
import kotlin.Unit;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.model.domain.learning.Subject;
import server.StubServer;

/**
 * The subscription levels that the server holds, as the app's sync reads and judges them: what they open, and the
 * days a trial has left (from the server's date, counted by the app).
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionSyncTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    public static class Graph {
        @Inject public SubscriptionManager sync;
        @Inject public UserSubscriptionLevelInteractor levels;
        @Inject public SubscriptionContract purchases;
        @Inject public SubscriptionDialogsInteractor dialogs;
        @Inject public DateSource expiry;
        @Inject public DaysCalculator days;
    }

    /**
     * One day in milliseconds, used to place the trial's end relative to now.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final Graph graph = new Graph();
    private final Subject math = new Subject();

    @Before
    public void setUp() throws Exception {
        // The rule's before() has already pointed the host at the stub server, so the injected
        // objects talk to it.
        AppComponentHolder.appComponent.inject(graph);
        math.setCode("math");
    }

    @Test
    public void aGrantedSubscriptionOpensThePaidSubjectsUntilItsDate() throws Exception {
        String phone = "+79990003001";
        AppTestSupport.signIn(phone, "Маша");
        sync();
        // Right after sign-in, with nothing granted, the user has no subscription type at all.
        assertEquals(SubscriptionType.NONE, graph.levels.getSubscriptionType());
        assertFalse("an unpaid user's subject stays paid", graph.levels.isSubjectAvailable(math));

        // With an expiry far in the future, the grant counts as active on the next sync.
        StubServer.instance().grantSubscription(phone, "2099-01-01T00:00:00.000Z");
        sync();
        assertEquals(SubscriptionType.PREMIUM, graph.levels.getSubscriptionType());
        assertTrue(graph.levels.hasAllSubjectsPackage());
        assertTrue(graph.levels.isSubjectAvailable(math));
        assertTrue("a one-time purchase", graph.levels.hasOneTimePurchase());
    }

    @Test
    public void anExpiredGrantLeavesFreemiumAndAQrCodeOpensPremiumAgain() throws Exception {
        String phone = "+79990003002";
        AppTestSupport.signIn(phone, "Гоша");
        // A grant whose date has passed leaves FREEMIUM, not NONE, and no QR subscription is
        // recorded.
        StubServer.instance().grantSubscription(phone, "2020-01-01T00:00:00.000Z");
        sync();
        assertEquals(SubscriptionType.FREEMIUM, graph.levels.getSubscriptionType());
        assertFalse(graph.levels.isSubjectAvailable(math));
        assertNull(graph.levels.getLatestQrSubscription());

        StubServer.instance().addQrCode("QR-1", "2098-05-06T07:08:09.000Z");
        // No sync() runs after the activation; the level reads that follow already see the QR
        // code's premium and its exact expiry string.
        graph.purchases.activateQrCode("QR-1").blockingGet();
        assertEquals(SubscriptionType.PREMIUM, graph.levels.getSubscriptionType());
        assertTrue(graph.levels.isSubjectAvailable(math));
        assertEquals("2098-05-06T07:08:09.000Z", graph.levels.getLatestQrSubscription().getExpiredAt());
    }

    @Test
    public void aTrialCountsItsDaysLeftFromTheServersDate() throws Exception {
        String phone = "+79990003003";
        AppTestSupport.signIn(phone, "Тима");
        // The end is 3.5 days from now: three whole days plus half a day.
        long end = System.currentTimeMillis() + 3 * DAY + DAY / 2;
        StubServer.instance().grantTrial(phone, utc(end));
        sync();
        assertEquals(SubscriptionType.TRIAL, graph.levels.getSubscriptionType());
        assertTrue("the trial greeting is due", graph.dialogs.shouldShowTrialDialog());
        Date expiry = graph.expiry.getDate();
        // Expiry and end are compared to the second, so a lost millisecond part in the round trip
        // through the server's date string does not fail the check.
        assertEquals(end / 1000, expiry.getTime() / 1000);
        // For an end 3.5 days away, the partial fourth day is counted, which gives 4.
        assertEquals("three whole days and a part", 4, graph.days.daysUntil(expiry));
    }

    private static String utc(long millis) {
        // The pattern writes 'Z' as a literal letter, so the zone must be set to UTC for the
        // string to be correct.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /**
     * done holds whichever callback fires first, either the status or the error. Up to 200 rounds
     * of idling the main looper with 20 ms sleeps gives about 4 s, and an error shows in the
     * failure message.
     */
    private void sync() throws InterruptedException {
        AtomicReference<Object> done = new AtomicReference<>();
        graph.sync.subscribeStatus(status -> {
            done.set(status);
            return Unit.INSTANCE;
        }, error -> {
            done.set(error);
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 200 && done.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.get() == null) Thread.sleep(20);
        }
        assertTrue("synced: " + done.get(), done.get() instanceof SubscriptionType);
    }
}
