/*
 * Builds a MainActivity launch intent that carries the push message's data as extras, then passes
 * it to the injected ReceiverHandler, which shows the notification.
 */
package broadcast

import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import ru.ixviza.androidapp.presentation.screens.main.MainActivity

class MainActivityNotificationRouter(
    private val createAndShowNotification: ReceiverHandler
) : ActionHandler {

    override fun handle(context: Context, remoteMessage: RemoteMessage) {
        val intent = Intent(context, MainActivity::class.java)

        // A tap on the notification opens MainActivity in a fresh task and clears any task that
        // was already there.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK

        for ((key, value) in remoteMessage.data)
            intent.putExtra(key, value)

        createAndShowNotification.handle(intent, context, remoteMessage)
    }
}
