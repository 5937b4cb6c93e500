/*
 * Sets up how Selnodex push messages appear as notifications: the click action sent when one is
 * tapped, the small status-bar icon and a shared builder. Every notification built from that
 * builder gets the app's accent color and closes itself when tapped.
 */
package app.notifications

import android.app.Notification
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import com.selnodex.push.SelnodexPushHandler
import ru.ixviza.androidapp.R

class SelnodexNotificationHandler(
    context: Context
) : SelnodexPushHandler(context) {

    override val clickAction: String = "com.selnodex.MESSAGE_EVENT"

    override val smallIconResId: Int = R.drawable.ic_stat_notification_default

    // Built once when the handler is created and reused for every notification.
    override val customizedNotificationBuilder: Notification.Builder =
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The constructor that takes a channel only exists from API 26 on, so older
                // devices use the one without a channel.
                Notification.Builder(this.context, channelId)
            } else {
                Notification.Builder(this.context)
            }).apply {
                // The this@ qualifier is needed because inside apply a bare this is the builder,
                // not the handler.
                setColor(ContextCompat.getColor(this@SelnodexNotificationHandler.context, R.color.active_color))
                setAutoCancel(true)
            }
}
