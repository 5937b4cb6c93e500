// Stand-in for Firebase In-App Messaging's component registrar (not served): creates the in-app messaging stand-in.
package com.google.firebase.inappmessaging;

import z6.FirebaseInAppMessaging;

public class FirebaseInAppMessagingRegistrar {
    /** Builds the in-app messaging component for [container]. */
    public static FirebaseInAppMessaging a(FirebaseInAppMessagingRegistrar registrar, m6.c_2 container) {
        return new FirebaseInAppMessaging();
    }
}
