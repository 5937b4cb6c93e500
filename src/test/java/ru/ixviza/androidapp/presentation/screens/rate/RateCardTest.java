/*
 * Exercises the gym tab's rate card for a user whose subscription has run out. openCard signs the
 * user in, gives them an expired subscription on the stub server, starts MainActivity, switches to
 * the gym tab and waits until the list's first row is the card with its question. The tests then
 * tap the card's two buttons and use textAfterFade to advance the main looper until the next
 * question appears. One path ends at the feedback screen, whose text is then found in the stub
 * server's reports. The other ends at a started activity whose data is the store link built from
 * the package name.
 */
package ru.ixviza.androidapp.presentation.screens.rate;

import static ru.ixviza.androidapp.application.AppTestSupport.await;
import static ru.ixviza.androidapp.application.AppTestSupport.holder;
import static ru.ixviza.androidapp.application.AppTestSupport.resumed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import app.list.TrainersListAdapter;
import app.rateapp.RateDialogView;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.databinding.FragmentSendFeedbackBinding;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.profile.AppScreens;
import ru.ixviza.androidapp.presentation.screens.rate.mvp.feedback.FeedbackFragment;
import ru.ixviza.androidapp.presentation.screens.rate.view.RateView;
import ru.ixviza.androidapp.presentation.screens.trainers.list.TrainersListFragment;
import server.StubServer;

/**
 * The gym tab's rate card as a freemium user meets it with the remote config's rules: it asks its question; "no" leads
 * to "contact us", whose feedback reaches the server; "yes" leads to the rating, which opens the store.
 */
public class RateCardTest extends AppScreens {
    /**
     * Set by openCard and used by the tests for fragment lookups, strings and started intents.
     */
    private MainActivity activity;

    @Test
    public void aLowMarkLeadsToFeedbackThatReachesTheServer() {
        RateView card = openCard("+79990002006");
        // The first button is the "no" answer; the card moves on to asking what is wrong.
        card.findViewById(R.id.firstButton).performClick();
        assertEquals(activity.getString(R.string.rate_whats_wrong), textAfterFade(card, R.string.rate_whats_wrong));
        // On the what's-wrong step the second button is "contact us", which opens the feedback
        // screen.
        card.findViewById(R.id.secondButton).performClick();
        // The fragment is accepted only once its view exists, because the form's binding is read
        // right after.
        FeedbackFragment feedback = await(() -> {
            FeedbackFragment f = fragment(activity, FeedbackFragment.class);
            return f != null && f.getView() != null ? f : null;
        });
        assertNotNull("contact us opens the feedback screen", feedback);
        FragmentSendFeedbackBinding form = feedback.getBinding();
        form.textEt.setText("Мало задач");
        form.submitBtn.performClick();
        // reports() holds what the stub server received; the first entry is taken as soon as any
        // arrives.
        JsonObject sent = await(() -> StubServer.instance().reports().isEmpty() ? null : StubServer.instance().reports().get(0));
        assertNotNull("the feedback reaches the server", sent);
        // The whole JSON text is searched, so the check passes whichever field carries the typed
        // message.
        assertEquals(true, sent.toString().contains("Мало задач"));
    }

    @Test
    public void aHighMarkLeadsToTheStore() throws InterruptedException {
        RateView card = openCard("+79990002007");
        // The second button on the first question is "yes"; it leads to the rating step.
        card.findViewById(R.id.secondButton).performClick();
        assertEquals(activity.getString(R.string.rate_set_rating), textAfterFade(card, R.string.rate_set_rating));
        Thread.sleep(400); // the button takes one tap in 300 ms (subscribeClicks), as a user's second tap comes later
        card.findViewById(R.id.secondButton).performClick();
        // The store link is built from the running app's package name, so it matches whatever
        // application id the build uses.
        String store = "market://details?id=" + activity.getPackageName();
        Intent opened = await(() -> {
            // getNextStartedActivity removes each intent from the shadow's queue, so successive
            // polls step past any other started activity until the store one appears.
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && store.equals(next.getDataString()) ? next : null;
        });
        assertNotNull("the rating opens the store", opened);
    }

    /** A user whose subscription has ended (freemium) opens the gym tab; its first row is the card, asking its question. */
    private RateView openCard(String phone) {
        AppTestSupport.signIn(phone, "Юля");
        // The expiry lies in the past, so the user is freemium, the case the card is shown for.
        StubServer.instance().grantSubscription(phone, "2020-01-01T00:00:00.000Z");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, R.id.menu_bottom_navigation_gym);
        TrainersListFragment trainers = await(() -> resumed(fragment(activity, TrainersListFragment.class)));
        RecyclerView list = trainers.getBinding().viewRecyclerView;
        // The wait passes three stages: the adapter has items, its first item is the
        // RateDialogView model, and the bound card shows some text.
        RateView card = await(() -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) return null;
            if (!(((TrainersListAdapter) list.getAdapter()).getItems().get(0) instanceof RateDialogView)) return null;
            RateView view = ((TrainersListAdapter.RateViewHolder) holder(list, 0)).getBinding().itemRateView;
            return text(view).isEmpty() ? null : view;
        });
        assertNotNull("the gym tab shows the rate card", card);
        assertEquals(activity.getString(R.string.rate_do_you_like), text(card));
        return card;
    }

    /** The card's question once the answer is saved, the state asked again and the fade to the next step has run. */
    private static String textAfterFade(RateView card, int expected) {
        String next = await(() -> {
            // Each poll advances the paused main looper by 250 ms, so the fade and the posted
            // state updates get time to finish between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return text(card).equals(card.getContext().getString(expected)) ? text(card) : null;
        });
        // When await gives up with null, the current text is returned so that the caller's
        // assertEquals fails and shows what the card actually says.
        return next != null ? next : text(card);
    }

    private static String text(RateView card) {
        return ((TextView) card.findViewById(R.id.textView)).getText().toString();
    }
}
