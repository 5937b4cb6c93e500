package ru.ixviza.androidapp.domain.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import core.AppComponentHolder
import app.logging.a_2
import javax.inject.Inject
import app.notifications.NotificationDispatcher
import p7.g0_2
import app.selnodex.PaymentListener

/**
 * Получение сообщений FCM
 */
class FCMService : FirebaseMessagingService() {

    @Inject
    lateinit var notificationEngine: NotificationDispatcher

    /**
     * The fields are filled by hand from AppComponentHolder here, so touching them before onCreate
     * throws UninitializedPropertyAccessException.
     */
    override fun onCreate() {
        super.onCreate()
        AppComponentHolder.appComponent.also {
            notificationEngine = it.pushSenderProvider.get()
            refreshSelnodexPushToken = it.analyticsUseCaseProvider.get()
        }
    }

    /**
     * Selnodex gets the message first; a Firebase notification is shown only if Selnodex does not
     * handle it, with deepLinkUrl winning over staticUrl. Messages with neither key show nothing.
     */
    override fun d(remoteMessage: g0_2) {
        val selnodexNotificationHandler = notificationEngine.selnodexNotificationHandler
        if (selnodexNotificationHandler.handleNotification(remoteMessage.f())) {
            a_2.a.f("Show notification from Selnodex")
        } else if (!remoteMessage.f()["deepLinkUrl"].isNullOrEmpty()) {
            a_2.a.f("Show notification with deep link from Firebase")
            notificationEngine.deepLinkNotifier.show(this, remoteMessage)
        } else if (!remoteMessage.f()["staticUrl"].isNullOrEmpty()) {
            a_2.a.f("Show notification with static url from Firebase")
            notificationEngine.staticUrlNotifier.show(this, remoteMessage)
        }
    }

    @Inject
    lateinit var refreshSelnodexPushToken: PaymentListener

    override fun e(token: String) {
        refreshSelnodexPushToken.onFailure(token)
        a_2.a.a("Got new FCM token: $token")
    }
}
