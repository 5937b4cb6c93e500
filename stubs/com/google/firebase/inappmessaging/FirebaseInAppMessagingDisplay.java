// Stand-in for Firebase In-App Messaging's display hook (not served): the app's display shows the messages a run or test hands it.
package com.google.firebase.inappmessaging;

import inappcallbacks.FiamCallbacks;
import inappmodel.InAppMessage;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(InAppMessage message, FiamCallbacks callbacks);
}
