/*
 * Contract for objects that expose a non-null string label.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

public interface Labeled {
    @NotNull String getLabel();
}
