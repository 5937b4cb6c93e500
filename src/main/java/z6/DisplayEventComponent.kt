/*
 * The single setter overwrites the inherited fiamDisplay and keeps no earlier display, so
 * registering twice leaves only the second.
 */
package z6

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay

/**
 * The in-app messaging component: MainActivity registers its display on each creation, so messages
 * go to the most recent activity (the display that in-app messaging hands triggered messages to).
 * With none registered, a message is dropped.
 */
class DisplayEventComponent : FirebaseInAppMessaging() {

    fun setInAppMessage(display: FirebaseInAppMessagingDisplay) {
        fiamDisplay = display
    }
}
