/*
 * Enabling the flag writes true into the stored trainers-onboarding-shown preference.
 */
package app.prefs

import app.prefs2.AppPreferences
import settings.FlagWriter

class UserPreferenceFlagWriter(
    private val userPreferences: AppPreferences
) : FlagWriter {
    override fun enable() {
        userPreferences.trainersOnboardingShown.value = true
    }
}
