/*
 * A contract that takes no arguments and returns a non-null string.
 */
package app.inject;

import org.jetbrains.annotations.NotNull;

public interface StringResolver {

    @NotNull
    String invoke();
}
