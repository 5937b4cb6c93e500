/*
 * Contract for showing an app-update dialog on a fragment activity, configured by an
 * AppUpdateConfig.
 */
package app.update;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.api.appupdate.AppUpdateConfig;

public interface AppUpdateDialogShower {
    void showUpdateDialog(@NotNull FragmentActivity activity, @NotNull AppUpdateConfig appUpdateConfig);

}
