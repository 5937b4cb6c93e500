/*
 * Reports enabled exactly when the stored trainers-onboarding-shown preference is true, read anew
 * on each call.
 */
package app.prefs

import app.prefs2.AppPreferences
import settings.FlagReader

class UserPreferenceFlagReader(
    private val userPreferences: AppPreferences
) : FlagReader {
    override fun isEnabled(): Boolean {
        return userPreferences.trainersOnboardingShown.value
    }
}
