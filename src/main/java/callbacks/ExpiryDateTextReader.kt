/*
 * Reads back the same subscriptionExpiresAt preference text that ExpiryDateStoreWriter stores.
 */
package callbacks

import app.prefs2.AppPreferences

class ExpiryDateTextReader constructor(
    private val userPreferences: AppPreferences
) : ExpiryDateTextSource {

    override fun getExpiryDateText(): String =
        userPreferences.subscriptionExpiresAt.value
}
