// Stand-in for the Selnodex billing SDK's push handler (not served): shows the SDK's own push messages.
package com.selnodex.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

abstract class SelnodexPushHandler(val context: Context) {

    /** The channel the SDK's notifications go to. */
    val channelId: String = "selnodex_notifications"

    abstract val clickAction: String

    abstract val smallIconResId: Int

    abstract val customizedNotificationBuilder: Notification.Builder

    /**
     * Shows the message when the SDK sent it (it carries the SDK's marker key) and returns true;
     * returns false for every other message.
     */
    fun handleNotification(data: Map<String, String>): Boolean {
        if (data[MARKER_KEY].isNullOrEmpty()) return false
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(
                NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val intent = Intent(clickAction).setPackage(context.packageName)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        val notification = customizedNotificationBuilder
            .setSmallIcon(smallIconResId)
            .setContentTitle(data["title"])
            .setContentText(data["body"])
            .setContentIntent(
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            )
            .build()
        manager.notify(data[MARKER_KEY].hashCode(), notification)
        return true
    }

    companion object {
        const val MARKER_KEY = "selnodex"
    }
}
