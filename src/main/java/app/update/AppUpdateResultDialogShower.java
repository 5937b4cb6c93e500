/*
 * Variant of the update dialog contract that also takes an int request code for matching the
 * returned result.
 */
package app.update;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.api.appupdate.AppUpdateConfig;

public interface AppUpdateResultDialogShower {
    void showUpdateDialogForResult(@NotNull FragmentActivity activity, int requestCode, @NotNull AppUpdateConfig appUpdateConfig);

}
