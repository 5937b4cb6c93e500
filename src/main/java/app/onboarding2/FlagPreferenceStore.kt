/*
 * Backs an ActionToggle with the firstOpenApp preference: runAction sets it true, and get returns
 * its current value.
 */
package app.onboarding2

import app.prefs2.AppPreferences

class FlagPreferenceStore(
    private val userPreferences: AppPreferences
) : ActionToggle {

    override fun runAction() {
        userPreferences.firstOpenApp.value = true
    }

    override fun get(): Boolean {
        return userPreferences.firstOpenApp.value
    }
}
