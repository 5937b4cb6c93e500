/*
 * Gives read access to one non-null RemoteConfigSuffix through a single getter.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.remoteconfig.RemoteConfigSuffix;

public interface RemoteConfigHolder {
    @NotNull
    RemoteConfigSuffix getConfig();
}
