/*
 * Callback contract that performs an action on a given non-null Activity.
 */
package app.update;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface ActivityHandler {

    void handle(@NotNull Activity activity);
}
