package app.config;

import da.a_2;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.remoteconfig.RemoteConfigSuffix;

public interface RemoteConfigMapper {
    /**
     * The config passed in and the returned a_2 must both be non-null.
     */
    @NotNull
    a_2 saveConfig(@NotNull RemoteConfigSuffix config);
}
