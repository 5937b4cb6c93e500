/*
 * Reports active exactly when the stored logged-in preference is true.
 */
package app.settings.flags

import app.prefs2.AppPreferences

internal class PrefsFlagChecker(private val userPreferences: AppPreferences) : ConnectionStateChecker {
    override val isActive: Boolean
        get() = userPreferences.userLoggedIn.value
}
