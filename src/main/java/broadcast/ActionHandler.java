/*
 * Callback contract that handles a Firebase RemoteMessage with an Android Context, both annotated
 * non-null.
 */
package broadcast;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import com.google.firebase.messaging.RemoteMessage;

public interface ActionHandler {

    void handle(@NotNull Context context, @NotNull RemoteMessage result);
}
