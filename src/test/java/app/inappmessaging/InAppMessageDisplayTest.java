/*
 * Checks that an in-app message reaches the screen. trigger builds a modal message with a
 * campaign, a type entry, a title and a body. It hands the message to ActionDispatcher along with
 * the display component from the service locator. With a signed-in user and MainActivity open, the
 * title must appear in a DialogFragment's view. That view is found by waiting through
 * AppTestSupport.await and searching the view tree depth-first. When the user is not signed in and
 * only the onboarding state has been toggled, no DialogFragment may be present.
 */
package app.inappmessaging;

import static ru.ixviza.androidapp.application.AppTestSupport.await;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.callbacks.ActionDispatcher;
import g6.ServiceLocator;
import holder.AppComponentHolder;
import g7.TriggeredInAppMessage;
import inappmodel.CampaignMetadata;
import inappmodel.ModalMessage;
import inappmodel.Text;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.profile.AppScreens;
import z6.DisplayEventComponent;

/** A triggered in-app message reaches the display that MainActivity registers and shows as the app's modal popup. */
public class InAppMessageDisplayTest extends AppScreens {
    @Test
    public void aTriggeredModalMessageIsShown() {
        MainActivity activity = openMain("+79990002005", "Аня");
        trigger("Modal");
        assertNotNull("the message's popup shows its title", shown(activity));
    }

    @Test
    public void aSignedOutUsersMessageIsDropped() {
        // No sign-in here; only the onboarding state is toggled before the activity is built.
        AppComponentHolder.appComponent.onboardingShownInteractor().get().toggle();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        trigger("Modal");
        // Ten idle rounds without sleeping give a posted dialog the chance to appear. A check for
        // absence cannot wait for something to show up.
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment(activity, DialogFragment.class));
    }

    private static void trigger(String type) {
        // The title text is exactly what shown later searches the dialog for. The type entry
        // carries the value the caller passes in.
        ModalMessage message = new ModalMessage(new CampaignMetadata("c1", "Акция"), Collections.singletonMap("type", type),
                new Text("Новый тренажёр", "#000000"), new Text("Попробуй сегодня", "#000000"), null);
        // The display component comes from the service locator, so the dispatched message reaches
        // whatever display MainActivity registered there.
        DisplayEventComponent messaging = ServiceLocator.getInstance().get(DisplayEventComponent.class);
        new ActionDispatcher(messaging, 0).accept(new TriggeredInAppMessage(message, "open_learning"));
    }

    private static TextView shown(MainActivity activity) {
        // The lambda returns null while nothing matches, and await keeps polling until it gets the
        // title view.
        return await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Dialogs whose view has not been created yet are skipped.
                if (f instanceof DialogFragment && f.getView() != null) {
                    TextView found = find(f.getView(), "Новый тренажёр");
                    if (found != null) return found;
                }
            }
            return null;
        });
    }

    /**
     * Depth-first search: the view itself is checked first, then each child in order. The first
     * match is returned, and null means no TextView in the tree holds exactly this text.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
