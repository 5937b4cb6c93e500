package broadcast;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import p7.g0_2;

public interface EventHandler {

    /**
     * Same signature as ActionHandler; both arguments are annotated non-null.
     */
    void handle(@NotNull Context context, @NotNull g0_2 result);

}
