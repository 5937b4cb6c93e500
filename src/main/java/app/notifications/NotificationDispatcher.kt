/*
 * Injected holder for two broadcast handlers and the push handler, plus a mutable pendingUrl that
 * starts as null.
 */
package app.notifications

import broadcast.ActionHandler
import broadcast.EventHandler
import javax.inject.Inject

class NotificationDispatcher @Inject constructor(
    val showDeepLinkNotification: ActionHandler,
    val showStaticUrlNotification: EventHandler,
    val selnodexNotificationHandler: SelnodexNotificationHandler
) {
    var pendingUrl: String? = null
}
