/*
 * Shows a long toast with a fixed app-update error string; when the context is null it does
 * nothing, since a toast needs a context.
 */
package app.update;

import android.content.Context;
import android.widget.Toast;

import org.jetbrains.annotations.Nullable;

import ru.ixviza.androidapp.R;

public final class ToastErrorMessageShower implements ErrorMessageShower {
    @Override
    public final void showError(@Nullable Context context) {
        if (context != null) {
            Toast toast = Toast.makeText(context, R.string.error_something_wrong_app_update_toast_text, Toast.LENGTH_LONG);
            toast.show();
        }
    }

}
