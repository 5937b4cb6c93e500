/*
 * Checked exception for host errors; the message may be null.
 */
package app.error;

import org.jetbrains.annotations.Nullable;

public final class HostException extends Exception {
    public HostException(@Nullable String message) {
        super(message);
    }
}
