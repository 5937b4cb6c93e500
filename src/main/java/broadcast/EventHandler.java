/*
 * Callback contract taking a non-null Context and a non-null Firebase RemoteMessage to handle.
 */
package broadcast;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import com.google.firebase.messaging.RemoteMessage;

public interface EventHandler {

    void handle(@NotNull Context context, @NotNull RemoteMessage result);

}
