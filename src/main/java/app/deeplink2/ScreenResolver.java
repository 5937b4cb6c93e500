/*
 * Maps a requested Screen to another Screen or null, and exposes string parameters.
 */
package app.deeplink2;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScreenResolver {
    @Nullable
    Screen resolveScreen(@NotNull Screen screen);

    @NotNull
    HashMap<String, String> getParams();

}
