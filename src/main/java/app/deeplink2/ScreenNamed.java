/*
 * Anything that can report a non-null screen name string.
 */
package app.deeplink2;

import org.jetbrains.annotations.NotNull;

public interface ScreenNamed {
    @NotNull
    String getScreenName();
}
