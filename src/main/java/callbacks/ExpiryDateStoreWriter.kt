/*
 * Stores each received message string as the subscription expiry date, overwriting the previous
 * value.
 */
package callbacks

import app.prefs2.AppPreferences

class ExpiryDateStoreWriter constructor(
    private val userPreferences: AppPreferences
) : MessageListener {

    override fun onMessage(date: String) {
        userPreferences.subscriptionExpiresAt.value = date
    }
}
