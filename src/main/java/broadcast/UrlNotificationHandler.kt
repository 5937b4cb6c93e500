package broadcast

import android.content.Context
import android.content.Intent
import android.net.Uri
import p7.g0_2

class UrlNotificationHandler(
    private val createAndShowNotification: ReceiverHandler
) : EventHandler {

    override fun handle(context: Context, remoteMessage: g0_2) {
        // The tap opens whatever app handles ACTION_VIEW for the message's "staticUrl" entry.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(remoteMessage.f()["staticUrl"])
        )

        createAndShowNotification.handle(intent, context, remoteMessage)
    }
}
