/*
 * Contract for objects that expose a non-null string identifier.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

public interface Identifiable {
    @NotNull
    String getIdentifier();
}
