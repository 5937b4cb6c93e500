package app.rx;

import da.v_2;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.api.appupdate.AppUpdateConfigObject;

/**
 * Supplies the app update configuration object, delivered through v_2.
 */
public interface AppUpdateConfigSource {

    @NotNull
    v_2<AppUpdateConfigObject> getConfig();
}
