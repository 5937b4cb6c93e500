package app.config;

import da.v_2;

import org.jetbrains.annotations.NotNull;

public interface ResultSource {
    /**
     * Implementations must never return null from observeData.
     */
    @NotNull
    v_2<f8.a_2> observeData();
}
