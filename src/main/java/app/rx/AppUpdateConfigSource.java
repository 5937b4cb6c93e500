package app.rx;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.api.appupdate.AppUpdateConfigObject;

/**
 * Supplies the app update configuration object, delivered through a Single.
 */
public interface AppUpdateConfigSource {

    @NotNull
    Single<AppUpdateConfigObject> getConfig();
}
