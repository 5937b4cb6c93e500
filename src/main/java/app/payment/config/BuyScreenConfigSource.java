package app.payment.config;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectParamsConfig;

/**
 * getConfig is annotated non-null and yields a Single of the config.
 */
public interface BuyScreenConfigSource {
    @NotNull
    Single<BuyScreenSubjectParamsConfig> getConfig();
}
