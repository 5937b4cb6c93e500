/*
 * Builds a new two-entry map on every call from the current user uuid preference and subscription
 * type label, so the tags reflect later changes.
 */
package app.notifications

import app.prefs2.AppPreferences
import app.subscription.UserSubscriptionLevelInteractor

/** The tags push messages are aimed by: who the user is and which subscription they have. */
class UserNotificationTagsInteractor(
    private val userPreferences: AppPreferences,
    private val userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor,
) {
    fun getTags(): Map<String, String> = mapOf(
        "user_uuid" to userPreferences.userUuid.value,
        "subscription" to userSubscriptionLevelInteractor.getSubscriptionType().label,
    )
}
