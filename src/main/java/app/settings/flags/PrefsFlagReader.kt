/*
 * Reads the test-content preference again on every isAllowed call.
 */
package app.settings.flags

import app.prefs2.AppPreferences

internal class PrefsFlagReader(private val userPreferences: AppPreferences) : IsTestContentAllowed {
    override val isAllowed: Boolean
        get() = userPreferences.allowTestContent.value
}
