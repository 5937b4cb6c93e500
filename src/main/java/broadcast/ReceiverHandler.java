/*
 * Callback contract that handles a Firebase RemoteMessage together with an Intent and a Context,
 * all three annotated non-null.
 */
package broadcast;

import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;

import com.google.firebase.messaging.RemoteMessage;

public interface ReceiverHandler {
    void handle(@NotNull Intent intent, @NotNull Context context, @NotNull RemoteMessage result);
}
