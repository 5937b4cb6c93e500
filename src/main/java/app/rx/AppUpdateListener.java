/*
 * Lets a caller register one callback that receives an app update configuration together with its
 * update type.
 */
package app.rx;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.api.appupdate.AppUpdateConfig;
import ru.ixviza.androidapp.model.api.appupdate.UpdateType;

public interface AppUpdateListener {

    void setUpdateCallback(@NotNull Function2<? super AppUpdateConfig, ? super UpdateType, Unit> callback);
}
