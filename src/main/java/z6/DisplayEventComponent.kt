package z6

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay

/**
 * Keeps the display that shows in-app messages; MainActivity registers its display on each
 * creation, so messages go to the most recent activity. With none registered, a message is dropped.
 */
class DisplayEventComponent {

    var fiamDisplay: FirebaseInAppMessagingDisplay? = null
        private set

    fun setInAppMessage(display: FirebaseInAppMessagingDisplay) {
        fiamDisplay = display
    }
}
