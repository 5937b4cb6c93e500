/*
 * Builds either an AppUpdateChecker (switchIndex 0) or a NotificationDispatcher (any other index)
 * from three providers whose meaning changes with the index. For index 0 the three slots hold
 * update config, preferences and host; otherwise they hold three notification handlers. Each slot
 * is cast at get() time, so a mismatch surfaces as ClassCastException then.
 */
package di.factory

import app.rx.AppUpdateChecker
import app.rx.AppUpdateConfigSource
import app.host.CurrentHostProvider
import broadcast.ActionHandler
import broadcast.EventHandler
import app.prefs2.AppPreferences
import app.notifications.SelnodexNotificationHandler
import app.notifications.NotificationDispatcher
import javax.inject.Provider

class AppUpdateNotificationFactory(
    @JvmField val module: Any,
    @JvmField val firstProvider: Provider<*>,
    @JvmField val secondProvider: Provider<*>,
    @JvmField val thirdProvider: Provider<*>,
    @JvmField val switchIndex: Int
) : Provider<Any> {
    override fun get(): Any = when (switchIndex) {
        0 -> {
            val appUpdateConfigInteractor = firstProvider.get() as AppUpdateConfigSource
            // Every call asks all three providers before constructing, so each new object gets
            // whatever those providers return at that moment.
            val userPreferences = secondProvider.get() as AppPreferences
            val hostInteractor = thirdProvider.get() as CurrentHostProvider
            AppUpdateChecker(appUpdateConfigInteractor, userPreferences, hostInteractor)
        }
        else -> {
            val showDeepLinkNotification = firstProvider.get() as ActionHandler
            val showStaticUrlNotification = secondProvider.get() as EventHandler
            val selnodexNotificationHandler = thirdProvider.get() as SelnodexNotificationHandler
            NotificationDispatcher(showDeepLinkNotification, showStaticUrlNotification, selnodexNotificationHandler)
        }
    }
}
