/*
 * Exposes one non-null Single of f8.a_2 through observeData and holds no state.
 */
package app.config;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface ResultSource {
    @NotNull
    Single<f8.a_2> observeData();
}
