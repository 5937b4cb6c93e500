/*
 * Contract for objects that may expose a nullable description.
 */
package app.common;

import org.jetbrains.annotations.Nullable;

public interface OptionalDescribed {
    /**
     * Item description
     */
    @Nullable
    String getDescription();
}
