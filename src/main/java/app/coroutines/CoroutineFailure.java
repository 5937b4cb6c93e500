/*
 * Unchecked exception that always carries both a message and an underlying cause.
 */
package app.coroutines;

import org.jetbrains.annotations.NotNull;

public final class CoroutineFailure extends RuntimeException {
    public CoroutineFailure(@NotNull String message, @NotNull Throwable cause) {
        super(message, cause);
    }
}
