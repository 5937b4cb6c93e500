/*
 * Checks how the profile shows the user's subscription level for an unpaid user, a trial and a
 * granted subscription. The tests change the user's subscription on the stub server after the
 * profile has opened, then use a tab round trip to get the app to sync and the profile to re-read
 * the level. Levels is an injection target that gives direct access to the level interactor, so a
 * test can wait until it reports the expected type. utc formats the trial's end the way the stub
 * server takes it.
 */
package ru.ixviza.androidapp.presentation.screens.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static ru.ixviza.androidapp.application.AppTestSupport.await;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import app.payment.config.SubscriptionType;
import app.subscription.UserSubscriptionLevelInteractor;
import holder.AppComponentHolder;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.view.SubjectsPaymentConfigurationFragment;
import server.StubServer;

/** The profile's subscription state: the buy link of an unpaid user, a trial's days, a granted subscription. */
public class ProfileSubscriptionStateTest extends AppScreens {
    public static class Levels {
        @Inject public UserSubscriptionLevelInteractor levels;
    }

    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000, with the L making the product a
     * long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void anUnpaidUsersBuyLinkOpensTheSubscriptionScreen() {
        MainActivity activity = openProfile("+79990004481", "Лена");
        // A fresh sign-in has no subscription, so the buy link text is what the profile shows.
        assertNotNull(await(() -> text(activity, R.id.getPayTextView, "Получить полный доступ")));
        assertEquals(View.GONE, activity.findViewById(R.id.premiumTextView).getVisibility());
        click(activity, R.id.getPayTextView);
        assertNotNull(await(() -> fragment(activity, SubjectsPaymentConfigurationFragment.class)));
    }

    @Test
    public void aGrantedSubscriptionReplacesTheBuyLinkWithTheSubscribedState() {
        String phone = "+79990004482";
        MainActivity activity = openProfile(phone, "Лена");
        assertNotNull(await(() -> text(activity, R.id.getPayTextView, "Получить полный доступ")));
        // An end date far in the future keeps the subscription active whenever the test runs.
        StubServer.instance().grantSubscription(phone, "2099-01-01T00:00:00.000Z");
        reopenProfileAfterTheLearningTabSyncs(activity, SubscriptionType.PREMIUM);
        assertNotNull("premium shown, no buy link", await(() -> shown(activity, R.id.premiumTextView) != null
                && activity.findViewById(R.id.getPayTextView).getVisibility() == View.GONE ? true : null));
        assertEquals(View.GONE, activity.findViewById(R.id.daysLeftLayout).getVisibility());
    }

    @Test
    public void aTrialShowsItsDaysLeftAndStillOffersTheBuyLink() {
        String phone = "+79990004483";
        MainActivity activity = openProfile(phone, "Лена");
        // The trial ends 3.5 days from now; the test expects the days-left text to contain "4", so
        // the half day counts as a full one.
        StubServer.instance().grantTrial(phone, utc(System.currentTimeMillis() + 3 * DAY + DAY / 2));
        reopenProfileAfterTheLearningTabSyncs(activity, SubscriptionType.TRIAL);
        assertNotNull(await(() -> text(activity, R.id.daysLeftTextView, "4")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.daysLeftLayout).getVisibility());
        assertNotNull(text(activity, R.id.getPayTextView, "Получить полный доступ"));
        assertEquals(View.GONE, activity.findViewById(R.id.premiumTextView).getVisibility());
    }

    /** The learning tab syncs the levels when it opens; the profile reads them when it opens again. */
    private static void reopenProfileAfterTheLearningTabSyncs(MainActivity activity, SubscriptionType type) {
        click(activity, R.id.menu_bottom_navigation_learning);
        Levels graph = new Levels();
        AppComponentHolder.appComponent.inject(graph);
        // Waits until the synced level equals the expected type before going back to the profile,
        // so the profile does not read the old level.
        assertNotNull(await(() -> graph.levels.getSubscriptionType() == type ? type : null));
        click(activity, R.id.menu_bottom_navigation_profile);
    }

    private static String utc(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // Without the UTC zone the literal 'Z' would label a local time as UTC.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /**
     * Returns the view only when it and its ancestors are visible, so the assertion above can wait
     * for it.
     */
    private static View shown(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown() ? view : null;
    }
}
