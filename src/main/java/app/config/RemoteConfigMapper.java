package app.config;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.remoteconfig.RemoteConfigSuffix;

public interface RemoteConfigMapper {
    /**
     * The config passed in and the returned Completable must both be non-null.
     */
    @NotNull
    Completable saveConfig(@NotNull RemoteConfigSuffix config);
}
