package datasource;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Like ValueSource, but get is typed to Single of String.
 */
public interface StringSource {
    @NotNull
    Single<String> get();
}
