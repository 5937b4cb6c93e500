/*
 * One call, initialize, which requires a non-null Android Context.
 */
package app.selnodex;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface SdkInitializer {
    void initialize(@NotNull Context context);
}
