/*
 * Puts an "AppUpdate_prod" entry into the stub server's remote config, opens the main screen
 * through AppScreens.openMain, and waits for AppUpdateDialogFragment to appear. In the config the
 * optional popup is disabled and the must popup is enabled with a "lower than 1.9.0" condition, so
 * the required screen is expected. The test then reads the dialog's title from its binding.
 */
package app.update;

import static ru.ixviza.androidapp.application.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import org.junit.Test;

import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.profile.AppScreens;
import server.StubServer;

/** The main screen asks the remote config's "AppUpdate" rules and shows the required update screen when they say so. */
public class AppUpdateDialogTest extends AppScreens {
    @Test
    public void anOlderVersionGetsTheRequiredUpdateScreen() {
        // The popup_update_optional and popup_update_must keys under "android" carry the two
        // popups that the checker weighs.
        StubServer.instance().setRemoteConfig("AppUpdate_prod", "{\"android\": {"
                + "\"popup_update_optional\": {\"enabled\": false, \"conditions\": [], \"title\": \"\", \"text\": \"\", \"buttonText\": \"\"},"
                + "\"popup_update_must\": {\"enabled\": true, \"conditions\": [{\"operator\": \"lower\", \"version\": \"1.9.0\"}],"
                + " \"title\": \"Нужно обновить\", \"text\": \"Старая версия\", \"buttonText\": \"Обновить\"}}}");
        MainActivity activity = openMain("+79990002004", "Оля");
        // await returns null if the fragment never appears within its limit, and the next line
        // then fails with the message.
        AppUpdateDialogFragment dialog = await(() -> fragment(activity, AppUpdateDialogFragment.class));
        assertNotNull("the required update screen", dialog);
        // The fragment can exist before its view does, so the binding is read only once getView()
        // is non-null.
        TextView title = await(() -> dialog.getView() != null ? dialog.getBinding().titleTv : null);
        assertEquals("Нужно обновить", title.getText().toString());
    }
}
