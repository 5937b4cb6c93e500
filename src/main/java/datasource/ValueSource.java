package datasource;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * get returns a raw, unparameterized Single and is annotated never null.
 */
public interface ValueSource {
    @NotNull
    Single get();
}
