/*
 * Supplies the identifier by reading the current first-name preference value.
 */
package app.common

import app.prefs2.AppPreferences

class PreferredUrlProvider(private val userPreferences: AppPreferences) : Identifiable {
    override fun getIdentifier(): String = userPreferences.firstName.value
}
