package app.payment.config;

import da.v_2;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectParamsConfig;

/**
 * getConfig is annotated non-null and yields a v_2 of the config.
 */
public interface BuyScreenConfigSource {
    @NotNull
    v_2<BuyScreenSubjectParamsConfig> getConfig();
}
