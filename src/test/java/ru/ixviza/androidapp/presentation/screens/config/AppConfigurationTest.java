/*
 * Checks the server switch on the phone input: it opens the app configuration, where choosing a
 * host also picks, and may lock, the remote-config suffix, and completing saves that host. The
 * test skips the onboarding chat first and reaches the configuration through click and await. It
 * then checks the chosen host in three places: the cache, the host interactor and the suffix
 * interactor. checkedText reads a radio group's selection as its button text.
 */
package ru.ixviza.androidapp.presentation.screens.config;

import static ru.ixviza.androidapp.application.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.RadioGroup;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.cache.HostCache;
import app.injection.AppComponent;
import holder.AppComponentHolder;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.model.domain.Host;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.profile.AppScreens;

/** The server switch of the phone input opens the app configuration, whose choice becomes the host the app calls. */
public class AppConfigurationTest extends AppScreens {
    @Test
    public void theChosenHostBecomesTheAppsHost() {
        AppComponent component = AppComponentHolder.appComponent;
        // Marking the onboarding as shown makes the activity start on the phone input, where the
        // switch button lives.
        component.onboardingShownInteractor().get().toggle();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, R.id.switchServerBtn);
        RadioGroup hosts = await(() -> activity.findViewById(R.id.radioGroupHosts));
        assertNotNull("the configuration screen", hosts);
        RadioGroup suffixes = activity.findViewById(R.id.radioGroupRemoteConfigSuffixes);
        // The first listed host is used as the production one and the second as the other; the
        // test depends on that order from getHosts.
        Host production = component.getAvailableHostsInteractorProvider().get().getHosts().get(0);
        hosts.check(production.getId());
        assertEquals("a production host takes the production suffix", "prod", checkedText(suffixes));
        // With a production host the first suffix button is disabled, so the suffix cannot be
        // changed.
        assertEquals("and locks the choice", false, suffixes.getChildAt(0).isEnabled());
        Host staging = component.getAvailableHostsInteractorProvider().get().getHosts().get(1);
        hosts.check(staging.getId());
        assertEquals("another host takes the development suffix", "dev", checkedText(suffixes));
        // Another host enables it again.
        assertEquals(true, suffixes.getChildAt(0).isEnabled());
        click(activity, R.id.buttonComplete);
        // Waits until the configuration screen's radio group is gone, that is until the screen has
        // closed.
        await(() -> activity.findViewById(R.id.radioGroupHosts) == null ? "closed" : null);
        // A new HostCache reads what was stored, so this checks the choice was persisted and not
        // only held in memory.
        assertEquals(staging, new HostCache(new Gson(), activity).getCached());
        assertEquals(staging, component.getHostInteractorProvider().get().getCurrentHost());
        assertNotNull("back on the phone input", activity.findViewById(R.id.switchServerBtn));
        // The suffix chosen along with the host is kept after the screen closes.
        assertEquals("dev", component.getRemoteConfigSuffixInteractorProvider().get().getConfig().getSuffix());
    }

    /**
     * Returns null when nothing is checked: getCheckedRadioButtonId then gives -1 and findViewById
     * finds no view for it.
     */
    private static String checkedText(RadioGroup group) {
        android.widget.RadioButton checked = group.findViewById(group.getCheckedRadioButtonId());
        return checked == null ? null : checked.getText().toString();
    }
}
