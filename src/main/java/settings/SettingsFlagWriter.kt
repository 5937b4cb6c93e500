/*
 * Only ever sets helpOnboardingShown to true, and no method here clears it again.
 */
package settings

import app.prefs2.AppPreferences

class SettingsFlagWriter(private val userPreferences: AppPreferences) :
    FlagWriter {
    override fun enable() {
        userPreferences.helpOnboardingShown.value = true
    }
}
