package app.subscription

/** The state a user's subscription level is judged to be in. */
sealed class SubscriptionLevel {
    /** No level, or a trial that ran out. */
    object ExpiredLevel : SubscriptionLevel()

    /** An active trial. */
    object TrialLevel : SubscriptionLevel()

    /** An active premium subscription. */
    object PremiumLevel : SubscriptionLevel()

    /** Any other level: free access only. */
    object FreeLevel : SubscriptionLevel()
}
