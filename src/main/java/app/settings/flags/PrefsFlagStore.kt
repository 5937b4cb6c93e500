/*
 * Switch backed by the onboarding-shown preference: toggle only sets it to true, never back to
 * false.
 */
package app.settings.flags

import app.prefs2.AppPreferences

internal class PrefsFlagStore(private val userPreferences: AppPreferences) : Switch {
    override fun toggle() {
        userPreferences.onboardingShown.value = true
    }

    override fun get(): Boolean = userPreferences.onboardingShown.value
}
