/*
 * Writes a marker line and a long filler line through AppLog, waits until the log file under the
 * app's external files directory has grown past 4000 bytes, and then taps the name editor's logs
 * area five times. It then polls the logs screen's text view until it shows the marker, and checks
 * that the text carries the "I/" prefix that info lines get.
 */
package ru.ixviza.androidapp.presentation.screens.logs;

import static ru.ixviza.androidapp.application.AppTestSupport.await;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;

import app.logging.AppLog;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.presentation.screens.profile.AppScreens;
import ru.ixviza.androidapp.presentation.screens.profile.edit.name.EditNameFragment;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;

/** Five taps in a row on the name editor's logs area open the logs screen, which shows the lines the app's log file holds. */
public class LogsScreenTest extends AppScreens {
    @Test
    public void theLogsScreenShowsTheStoredLogLines() {
        MainActivity activity = openProfile("+79990002003", "Лиза");
        click(activity, R.id.settingsCv);
        click(activity, R.id.nameTv);
        EditNameFragment editName = await(() -> fragment(activity, EditNameFragment.class));
        AppLog.info("logs screen marker");
        // The 4200-character filler alone is enough to push the file past the 4000-byte threshold
        // awaited below, so the wait ends only once the filler has reached the file.
        char[] filler = new char[4200];
        Arrays.fill(filler, '.');
        AppLog.info(new String(filler));
        java.io.File file = new java.io.File(activity.getExternalFilesDir(null), "logs/logs.txt");
        await(() -> file.length() > 4000 ? file : null);
        // The five clicks run back to back with no idling between them, which counts as five taps
        // in a row.
        for (int i = 0; i < 5; i++) editName.requireView().findViewById(R.id.sendLogsClickArea).performClick();
        String shown = await(() -> {
            TextView logs = activity.findViewById(R.id.logsTv);
            // Returning null until the marker appears keeps await polling, because the screen may
            // open before its text is loaded.
            return logs != null && logs.getText().toString().contains("logs screen marker") ? logs.getText().toString() : null;
        });
        assertNotNull("the logs screen shows the written line", shown);
        assertTrue(shown, shown.contains("I/"));
    }
}
