/*
 * Reports enabled exactly when the helpOnboardingShown preference holds true.
 */
package settings

import app.prefs2.AppPreferences

class SettingsFlagReader(private val userPreferences: AppPreferences) :
    FlagReader {
    override fun isEnabled(): Boolean {
        return userPreferences.helpOnboardingShown.value
    }
}
