/*
 * Contract pairing a fetch that takes a Kotlin Continuation with a nullable-result callback.
 */
package app.auth;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Loader {
    @Nullable
    Object fetchData(@NotNull Continuation continuation);

    void onResult(@Nullable Object obj);
}
