/*
 * Receives Firebase Cloud Messaging callbacks and routes them to the app's notification code.
 * onCreate pulls a NotificationDispatcher and a PaymentListener from
 * AppComponentHolder.appComponent. The platform runs onCreate before it delivers messages or
 * tokens, so both lateinit fields are set by the time onMessageReceived or onNewToken reads them.
 * Message data passes through the dispatcher's handlers, and new tokens are passed on and then
 * logged.
 */
package ru.ixviza.androidapp.domain.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import holder.AppComponentHolder
import app.logging.AppLog
import javax.inject.Inject
import app.notifications.NotificationDispatcher
import com.google.firebase.messaging.RemoteMessage
import app.selnodex.PaymentListener

/**
 * Получение сообщений FCM
 */
class FCMService : FirebaseMessagingService() {

    @Inject
    lateinit var notificationEngine: NotificationDispatcher

    override fun onCreate() {
        super.onCreate()
        // The @Inject fields are filled here by hand from the component's providers, so any access
        // to either field before onCreate throws UninitializedPropertyAccessException.
        AppComponentHolder.appComponent.also {
            notificationEngine = it.pushSenderProvider.get()
            refreshSelnodexPushToken = it.analyticsUseCaseProvider.get()
        }
    }

    /**
     * Selnodex gets the message first; a Firebase notification is shown only if Selnodex does not
     * handle it, with deepLinkUrl winning over staticUrl. Messages with neither key show nothing.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val selnodexNotificationHandler = notificationEngine.selnodexNotificationHandler
        if (selnodexNotificationHandler.handleNotification(remoteMessage.data)) {
            AppLog.info("Show notification from Selnodex")
        } else if (!remoteMessage.data["deepLinkUrl"].isNullOrEmpty()) {
            AppLog.info("Show notification with deep link from Firebase")
            notificationEngine.showDeepLinkNotification.handle(this, remoteMessage)
        } else if (!remoteMessage.data["staticUrl"].isNullOrEmpty()) {
            AppLog.info("Show notification with static url from Firebase")
            notificationEngine.showStaticUrlNotification.handle(this, remoteMessage)
        }
    }

    @Inject
    lateinit var refreshSelnodexPushToken: PaymentListener

    override fun onNewToken(token: String) {
        // The fresh token goes to refreshSelnodexPushToken first, and only then is it logged.
        refreshSelnodexPushToken.onFailure(token)
        AppLog.debug("Got new FCM token: $token")
    }
}
