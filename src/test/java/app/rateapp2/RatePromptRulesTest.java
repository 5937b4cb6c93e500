/*
 * Checks the rate card's rule G as the stub server's config sets it. Under the AND operator the
 * card needs both two sessions and five minutes since its state last changed. The test signs in,
 * lets the app sync subscription levels, and counts sessions through the component's counter. Each
 * time it asks a fresh rate interactor for its display state. Answering the card restarts the
 * count, so two more sessions are not enough until the stored change time is moved six minutes
 * back. A user with no subscription level never gets the card.
 */
package app.rateapp2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.injection.AppComponent;
import app.jaldavex.RateStateChangeTimestampStore;
import app.payment.config.SubscriptionType;
import app.rateapp.RateDialogView;
import holder.AppComponentHolder;
import kotlin.Unit;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState;
import server.StubServer;

/**
 * The rate card's rule G from the remote config ("PopupRateApp"): it shows after the sessions and the time (minutes
 * off the production host) that the rule asks for since its state last changed; once shown it stays until answered, and
 * after a dismissal the rule counts again; only freemium and premium users get it.
 */
@RunWith(RobolectricTestRunner.class)
public class RatePromptRulesTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    private AppComponent component;

    @Before
    public void setUp() throws Exception {
        // daysAfterPopupHide 5 and sessionsAfterPopupHide 2 under Operator AND: both limits must
        // be reached before the card shows.
        StubServer.instance().setRemoteConfig("PopupRateApp_prod", "{\"ruleG\": {\"daysAfterPopupHide\": 5,"
                + " \"sessionsAfterPopupHide\": 2, \"appUpdateStatus\": \"All\", \"Operator\": \"AND\"}}");
        component = AppComponentHolder.appComponent;
    }

    @Test
    public void theCardWaitsForTwoSessionsAndFiveMinutesSinceItWasDismissed() throws Exception {
        String phone = "+79990002001";
        AppTestSupport.signIn(phone, "Оля");
        // A subscription that ended in the past leaves the user at freemium, one of the two levels
        // that get the card.
        StubServer.instance().grantSubscription(phone, "2020-01-01T00:00:00.000Z");
        assertEquals("an expired subscription leaves freemium", SubscriptionType.FREEMIUM, syncStatus());

        // No sessions have been counted yet, so the rule is not met.
        assertEquals(RateDialogDisplayState.NONE, displayState());
        sessions(2);
        assertEquals(RateDialogDisplayState.DO_YOU_LIKE, displayState());
        // Asking a second time while the card is unanswered gives the same state, so being asked
        // for does not use up a shown card.
        assertEquals("an unanswered card asks again", RateDialogDisplayState.DO_YOU_LIKE, displayState());

        // One interactor gives both answers, in the order the card asks them. Together they count
        // as a dismissal, and the rule counts from there again.
        RateDialogView rate = component.createRateInteractor();
        rate.onNoThanksClicked(); // "yes" to the question
        rate.onRateClicked(); // "no thanks" to the rating
        sessions(2);
        assertEquals("two sessions, but no five minutes since it was dismissed", RateDialogDisplayState.NONE, displayState());
        // Moving the stored change time six minutes back, past the five the rule needs, is the
        // only change before the next check. The state therefore flips on time alone.
        new RateStateChangeTimestampStore(new Gson(), RuntimeEnvironment.getApplication())
                .update(System.currentTimeMillis() - 6 * 60_000L, true);
        assertEquals(RateDialogDisplayState.DO_YOU_LIKE, displayState());
    }

    @Test
    public void aUserWithoutSubscriptionLevelsCountsNoSessions() throws Exception {
        AppTestSupport.signIn("+79990002002", "Петя");
        assertEquals(SubscriptionType.NONE, syncStatus());
        // Three sessions, more than the two required, still bring no card without a subscription
        // level.
        sessions(3);
        assertEquals(RateDialogDisplayState.NONE, displayState());
    }

    /** What MainPresenter does as the app starts. */
    private void sessions(int count) {
        // Increments the component's session counter once per simulated start.
        for (int i = 0; i < count; i++) component.rateSessionCounter().get().incrementSessionCount();
    }

    /** What a screen with the rate card (RateHost.showRate) asks for. */
    private RateDialogDisplayState displayState() throws InterruptedException {
        AtomicReference<RateDialogDisplayState> state = new AtomicReference<>();
        RateDialogView rate = component.createRateInteractor();
        // The listener is set before hideRateDialog, so the state the interactor reports is
        // caught. await then waits for that callback on the main looper.
        rate.setDisplayStateListener(it -> {
            state.set(it);
            return Unit.INSTANCE;
        });
        rate.hideRateDialog();
        return await(state);
    }

    /** The subscription type after the app's sync of the levels that the server holds. */
    private SubscriptionType syncStatus() throws InterruptedException {
        AtomicReference<SubscriptionType> status = new AtomicReference<>();
        // The test waits for the sync's first status callback before reading the level, so the
        // interactor sees the synced value. An error callback fails the test at once.
        component.syncStatusRepository().get().subscribeStatus(it -> {
            status.set(it);
            return Unit.INSTANCE;
        }, error -> {
            throw new AssertionError(error);
        });
        await(status);
        return component.getUserSubscriptionLevelInteractorProvider().get().getSubscriptionType();
    }

    /**
     * Polls for up to 200 rounds, idling the main looper each round and sleeping 20 ms only while
     * the reference is still empty, about 4 s at most. Returns null on timeout.
     */
    static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 200 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ref.get() == null) Thread.sleep(20);
        }
        return ref.get();
    }
}
