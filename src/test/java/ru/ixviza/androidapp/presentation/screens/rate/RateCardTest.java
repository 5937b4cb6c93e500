package ru.ixviza.androidapp.presentation.screens.rate;

import static ru.ixviza.androidapp.application.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;

import app.rateapp.RateDialogView;
import holder.AppComponentHolder;
import rate.RateHost;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.databinding.FragmentSendFeedbackBinding;
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.profile.AppScreens;
import ru.ixviza.androidapp.presentation.screens.rate.mvp.feedback.FeedbackFragment;
import ru.ixviza.androidapp.presentation.screens.rate.view.RateView;
import server.StubServer;

/** The rate card as a screen joins it: "contact us" after a low mark opens the feedback that reaches the server; "ok" after a high one opens the store. */
public class RateCardTest extends AppScreens {
    @Test
    public void aLowMarkLeadsToFeedbackAndAHighMarkToTheStore() {
        MainActivity activity = openMain("+79990002006", "Юля");
        RateDialogView rateDialog = AppComponentHolder.appComponent.createRateInteractor();
        RateView card = new RateView(activity, null);
        RateHost host = new RateHost() {
            @Override
            public void showRate(RateDialogView dialog, RateView view, android.app.Activity screen, boolean inList) {
                RateHost.DefaultImpls.showRate(this, dialog, view, screen, inList);
            }
        };
        host.showRate(rateDialog, card, activity, true);

        card.setState(RateDialogDisplayState.SEND_FEEDBACK);
        card.findViewById(R.id.secondButton).performClick();
        FeedbackFragment feedback = await(() -> {
            FeedbackFragment f = fragment(activity, FeedbackFragment.class);
            return f != null && f.getView() != null ? f : null;
        });
        assertNotNull("contact us opens the feedback screen", feedback);
        FragmentSendFeedbackBinding form = feedback.getBinding();
        form.textEt.setText("Мало задач");
        form.submitBtn.performClick();
        JsonObject sent = await(() -> StubServer.instance().reports().isEmpty() ? null : StubServer.instance().reports().get(0));
        assertNotNull("the feedback reaches the server", sent);
        assertEquals(true, sent.toString().contains("Мало задач"));

        card.setState(RateDialogDisplayState.RATE);
        await(() -> card.getAlpha() == 1f ? card : null);
        card.findViewById(R.id.secondButton).performClick();
        Intent store = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }
}
