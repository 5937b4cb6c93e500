package app.prefs

import app.prefs2.AppPreferences

class UserPreferenceFlagWriter(
    private val userPreferences: AppPreferences
) : DialogDispatcherInterface {
    /**
     * Only ever sets the flag to true. Nothing here clears it.
     */
    override fun enable() {
        userPreferences.trainersOnboardingShown.value = true
    }
}
