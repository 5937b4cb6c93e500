/*
 * Drives the profile's subjects entry for a user the stub server has given a subscription, through
 * the real main activity. AppScreens supplies the shared screen helpers: opening the profile,
 * clicking, finding fragments and waiting. openPremiumSubjects sets the buy screen params, opens
 * the profile, taps the subjects card and waits until the list has rows. The tests then check
 * which subjects are listed, the end date, and whether the buy button is shown. One test stops the
 * server before the tap, to check the error path and the inset padding on the error popup.
 */
package ru.ixviza.androidapp.presentation.screens.profile.premiumsubjects;

import static ru.ixviza.androidapp.application.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubscriptionSubjectModel;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.profile.AppScreens;
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.view.SubjectsPaymentConfigurationFragment;
import server.StubServer;

/** The profile's "my subjects" for a subscriber: the premium subjects screen and its "want more subjects" buy button. */
public class PremiumSubjectsTest extends AppScreens {
    private static final String PHONE = "+79990004470";
    /** The buy screen's subject types for every class (what the screen matches the server's subjects against). */
    private static final String PARAMS = ("{'paywalls':[{'classId':'','isDefault':true,'subjectTypes':["
            + "{'subjectTypeId':'s1000000-0000-4000-8000-000000000001','name':'Математика','order':1},"
            + "{'subjectTypeId':'s1000000-0000-4000-8000-000000000002','name':'Русский язык','order':2}]}],"
            + "'legalText':{'googlePlayProduct':'','googlePlaySubscription':''}}").replace('\'', '"');

    @Test
    public void aSubscribersSubjectsAreListedAndMoreCanBeBought() {
        // A monthly subscription limited to math, so the list should leave out the other subject.
        StubServer.instance().grantSubscription(PHONE, "2099-03-05T00:00:00.000Z", "month1", List.of("math"));
        PremiumSubjectsFragment screen = openPremiumSubjects();
        assertEquals("only the subscription's subjects", List.of("Математика"), names(screen.subscriptionSubjectsAdapter.getItems()));
        // The server's end timestamp is shown as day, month and year, so 2099-03-05 reads
        // 05.03.2099.
        assertEquals("05.03.2099", ((TextView) screen.requireView().findViewById(R.id.subscriptionToDateTextView)).getText().toString());
        screen.getBinding().wantMoreSubjectsButton.performClick();
        assertNotNull("the buy button opens the subscription screen",
                await(() -> fragment((MainActivity) screen.requireActivity(), SubjectsPaymentConfigurationFragment.class)));
    }

    @Test
    public void anAllSubjectsSubscriptionListsEverySubjectAndOffersNoMore() {
        // No subject list is passed here; the test expects every subject in the params to be
        // listed.
        StubServer.instance().grantSubscription(PHONE, "2099-03-05T00:00:00.000Z", "year1", null);
        PremiumSubjectsFragment screen = openPremiumSubjects();
        assertEquals(List.of("Математика", "Русский язык"), names(screen.subscriptionSubjectsAdapter.getItems()));
        // With every subject already covered, the buy button must not be shown.
        assertFalse("nothing more to buy", screen.getBinding().wantMoreSubjectsButton.isShown());
    }

    @Test
    public void aLoadTheServerDoesNotAnswerHidesTheLoaderAndShowsTheErrorPaddedForTheBarsOnce() {
        StubServer.instance().grantSubscription(PHONE, "2099-03-05T00:00:00.000Z", "month1", List.of("math"));
        StubServer.instance().setRemoteConfig("BuyScreenSubjectParams_prod", PARAMS);
        MainActivity activity = openProfile(PHONE, "Аня");
        // Stopped after the profile has loaded, so that only the premium subjects load fails.
        StubServer.stop();
        click(activity, R.id.subjectsCv);
        popup.BasePopup error = await(() -> fragment(activity, popup.BasePopup.class));
        assertNotNull("the error", error);
        // The loader must be hidden once the failure is shown, not left spinning under the error.
        assertFalse("no loader left", fragment(activity, PremiumSubjectsFragment.class).getBinding().contentLoadingView.getRoot().isShown());
        // The keyboard or a re-layout sends the insets again: the bars are padded for once.
        View padded = (View) error.requireView().getParent();
        // Top and bottom system bar insets of 24 and 16, sent twice to check that the padding does
        // not add up.
        WindowInsetsCompat bars = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 16)).build();
        ViewCompat.dispatchApplyWindowInsets(padded, bars);
        int top = padded.getPaddingTop();
        ViewCompat.dispatchApplyWindowInsets(padded, bars);
        // Equal after the second dispatch only if the bar inset replaces the padding instead of
        // adding to it.
        assertEquals(top, padded.getPaddingTop());
    }

    private PremiumSubjectsFragment openPremiumSubjects() {
        // Set before the profile opens, so the screen reads these params when it loads.
        StubServer.instance().setRemoteConfig("BuyScreenSubjectParams_prod", PARAMS);
        MainActivity activity = openProfile(PHONE, "Аня");
        click(activity, R.id.subjectsCv);
        PremiumSubjectsFragment screen = await(() -> fragment(activity, PremiumSubjectsFragment.class));
        assertNotNull("my subjects opens the premium subjects screen", screen);
        // Returns null until the fragment is resumed and has at least one row, so the wait only
        // ends once the list is filled.
        assertNotNull(await(() -> screen.isResumed() && screen.subscriptionSubjectsAdapter.getItemCount() > 0 ? screen : null));
        return screen;
    }

    private static List<String> names(List<SubscriptionSubjectModel> subjects) {
        List<String> names = new ArrayList<>();
        // Reduces the models to their names, so the assertions can compare plain string lists in
        // the adapter's order.
        for (SubscriptionSubjectModel subject : subjects) names.add(subject.getName());
        return names;
    }
}
