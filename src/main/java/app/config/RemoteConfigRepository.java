/*
 * Supplies a non-null default RemoteConfigSuffix and a non-null list of them, and declares
 * ConfigLoadException as a nested checked exception with no extra members.
 */
package app.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.remoteconfig.RemoteConfigSuffix;

public interface RemoteConfigRepository {
    @NotNull
    RemoteConfigSuffix getDefault();

    @NotNull
    List<RemoteConfigSuffix> getConfig();

    public static final class ConfigLoadException extends Exception {
    }
}
