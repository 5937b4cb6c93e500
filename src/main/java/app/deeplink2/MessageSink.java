/*
 * Single-method sink for a non-null message string.
 */
package app.deeplink2;

import org.jetbrains.annotations.NotNull;

public interface MessageSink {
    void showMessage(@NotNull String message);
}
