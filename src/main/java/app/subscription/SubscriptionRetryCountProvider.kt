/*
 * Supplies the trial day count straight from the trialDays preference, read again on every call.
 */
package app.subscription

import app.prefs2.AppPreferences

class SubscriptionRetryCountProvider(
    val userPreferences: AppPreferences
) : TrialDaysInteractor {
    override fun getTrialDays(): Int = userPreferences.trialDays.value
}
