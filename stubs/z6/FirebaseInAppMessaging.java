// Stand-in for Firebase In-App Messaging (not served): holds the display that shows the messages a run or test hands it; none is set at first.
package z6;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

public class FirebaseInAppMessaging {
    /** The display messages go to; while null, triggered messages are dropped. */
    public FirebaseInAppMessagingDisplay fiamDisplay;

    /** What the callbacks of each triggered message are built from. */
    public final app.callbacks.DisplayCallbacksFactory displayCallbacksFactory = new app.callbacks.DisplayCallbacksFactory();
}
