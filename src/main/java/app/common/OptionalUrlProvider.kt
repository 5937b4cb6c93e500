/*
 * Supplies the description by reading the current user uuid preference value.
 */
package app.common

import app.prefs2.AppPreferences

class OptionalUrlProvider(private val userPreferences: AppPreferences) : OptionalDescribed {

    override fun getDescription(): String? = userPreferences.userUuid.value
}
