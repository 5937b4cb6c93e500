/*
 * Tests the settings screen reached from the profile. One test checks the user's name, phone and
 * class, then changes the class through UserClassesFragment and confirms the new class uuid on the
 * stub server. The other checks that support opens a VIEW intent to the support chat URL and that
 * back closes settings and returns to the profile. Both wait on text through a local text helper,
 * because AppScreens.text is package-private and this test lives in another package.
 */
package ru.ixviza.androidapp.presentation.screens.profile.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static ru.ixviza.androidapp.application.AppTestSupport.await;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import holder.AppComponentHolder;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.profile.AppScreens;
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesFragment;

/** Profile -> settings: the signed-in user's data, the class change against the stub server, the support chat. */
public class SettingsScreenTest extends AppScreens {

    @Test
    public void settingsShowTheUserAndTheClassRowChangesTheClassOnTheServer() {
        MainActivity activity = openProfile("+79990008201", "Лиза");
        click(activity, R.id.settingsCv);
        assertEquals("Лиза", await(() -> text(activity, R.id.nameTv, "Лиза")));
        assertNotNull("the phone the user signed in with", await(() -> text(activity, R.id.phoneTv, "8201")));
        // The stub server's new user starts in "5 класс".
        assertEquals("5 класс", await(() -> text(activity, R.id.classTv, "класс")));
        click(activity, R.id.classTv);
        UserClassesFragment classes = await(() -> fragment(activity, UserClassesFragment.class));
        // Opened from settings, the class list hides its next button and saving goes through the
        // save button instead.
        assertEquals("opened from the profile: no next button", View.GONE, classes.getBinding().submitBtn.getVisibility());
        RecyclerView list = classes.getBinding().classesRv;
        // The stub server offers two classes; the rows are ready once the adapter reports both.
        await(() -> list.getAdapter().getItemCount() == 2 ? list : null);
        // Scrolling first makes the list bind a view holder for position 1, which the lookup below
        // waits for.
        list.scrollToPosition(1);
        await(() -> list.findViewHolderForAdapterPosition(1)).itemView.performClick();
        click(activity, R.id.saveBtn);
        assertEquals("back on the settings with the new class", "6 класс", await(() -> text(activity, R.id.classTv, "6")));
        // The saved class is read back from the server: the second class's uuid ends in 6.
        assertEquals("c1000000-0000-4000-8000-000000000006",
                AppComponentHolder.appComponent.getBannerUseCaseProvider().get().loadUser().blockingGet().getClassUuid());
    }

    @Test
    public void supportOpensTheTechSupportChatAndBackClosesTheSettings() {
        MainActivity activity = openProfile("+79990008202", "Лиза");
        click(activity, R.id.settingsCv);
        click(activity, R.id.supportTv);
        // The support row starts a browser activity, which Robolectric records instead of
        // launching.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://vk.com/im?media=&sel=-100000002", chat.getDataString());
        click(activity, R.id.backIv);
        assertNotNull("back on the profile", await(() -> text(activity, R.id.nameTextView, "Лиза")));
        // After back the settings fragment is no longer in the activity's fragment list.
        assertEquals(null, fragment(activity, SettingsFragment.class));
    }

    /**
     * Same as AppScreens.text: null until the view is shown and contains the part, so await can
     * poll on it.
     */
    private static String text(MainActivity activity, int id, String part) {
        android.widget.TextView view = activity.findViewById(id);
        return view != null && view.isShown() && view.getText().toString().contains(part) ? view.getText().toString() : null;
    }
}
