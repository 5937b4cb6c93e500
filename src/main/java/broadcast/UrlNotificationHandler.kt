/*
 * Makes a push message open the URL held in its staticUrl data field through an ACTION_VIEW
 * intent, then hands that intent to the notification creator.
 */
package broadcast

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage

class UrlNotificationHandler(
    private val createAndShowNotification: ReceiverHandler
) : EventHandler {

    override fun handle(context: Context, remoteMessage: RemoteMessage) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(remoteMessage.data["staticUrl"])
        )

        createAndShowNotification.handle(intent, context, remoteMessage)
    }
}
