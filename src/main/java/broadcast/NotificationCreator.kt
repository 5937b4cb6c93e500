/*
 * Turns a push message plus a ready launch intent into a shown system notification, and does
 * nothing unless the POST_NOTIFICATIONS permission is granted. On API 26 and above it first
 * registers a high-importance channel whose id is the package name. It then draws an id from
 * IdSource, wraps the intent in a PendingIntent, and posts the notification under that same id.
 */
package broadcast

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import counter.IdSource
import com.google.firebase.messaging.RemoteMessage
import ru.ixviza.androidapp.R

class NotificationCreator(
    private val applicationContext: Context,
    private val notificationIdInteractor: IdSource
) : ReceiverHandler {

    override fun handle(intent: Intent, context: Context, remoteMessage: RemoteMessage) {
        // will use standard notification system
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            val notificationManager = NotificationManagerCompat.from(applicationContext)

            // Creating a channel with an id that already exists does not add a second one, so this
            // runs on every call. Below API 26 there are no channels, so the plain builder is
            // used.
            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    applicationContext.packageName, applicationContext.getString(
                        ru.ixviza.androidapp.R.string.notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
                Notification.Builder(applicationContext, channel.id);
            } else {
                Notification.Builder(applicationContext); }

            val id = notificationIdInteractor.next()

            // The notification id is also the request code, so each shown notification keeps
            // its own PendingIntent and extras.
            val pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            // The title and body come from the message's notification payload and may be null.
            // Auto-cancel removes the notification once it is tapped.
            val notification = builder.setContentTitle(remoteMessage.notification?.title)
                .setContentText(remoteMessage.notification?.body).setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_stat_notification_default)
                .setColor(ContextCompat.getColor(applicationContext, R.color.active_color))
                .build()

            notificationManager.notify(id, notification)
        }
    }
}
