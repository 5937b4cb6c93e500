/*
 * A single-method contract that delivers the gift campaign settings asynchronously as a Single.
 */
package app.gift2;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.api.gift.config.GiftConfig;

/**
 * The gift campaign settings from remote config.
 */
public interface GiftConfigInteractor {
    @NotNull
    Single<GiftConfig> getConfig();
}
