/*
 * Supplies the label by reading the current phone preference value.
 */
package app.common

import app.prefs2.AppPreferences

class SecondaryUrlProvider(private val userPreferences: AppPreferences) : Labeled {
    override fun getLabel(): String = userPreferences.phone.value
}
