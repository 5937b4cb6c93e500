package broadcast;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import p7.g0_2;

public interface ActionHandler {

    /**
     * Same as ReceiverHandler but without the Intent; both arguments non-null.
     */
    void handle(@NotNull Context context, @NotNull g0_2 result);
}
