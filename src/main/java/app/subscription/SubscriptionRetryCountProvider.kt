package app.subscription

import app.prefs2.AppPreferences

class SubscriptionRetryCountProvider(
    val userPreferences: AppPreferences
) : TrialDaysInteractor {
    override val retryCount: Int
        get() = userPreferences.trialDays.toInt()
}
