/*
 * Increments the stored rate session count, but only for FREEMIUM or PREMIUM users and only in the
 * main process. It reads the current value through a Countable and writes the new one through a
 * ValueListener, so the two must share the same store.
 */
package app.counter

import app.clipboard.ConditionChecker
import app.logging.AppLog
import app.payment.config.SubscriptionType
import app.subscription.UserSubscriptionLevelInteractor

class RateSessionIncrementer(
    private val isMainProcess: ConditionChecker,
    private val rateSessionCountInteractor: Countable,
    private val setRateSessionCount: ValueListener,
    private val userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor
) : AppModule.IncrementSessionCount {
    override fun incrementSessionCount() {
        val subscriptionStatus = userSubscriptionLevelInteractor.getSubscriptionType()
        if (subscriptionStatus != SubscriptionType.FREEMIUM && subscriptionStatus != SubscriptionType.PREMIUM) {
            AppLog.rootTree.warn("Subscription status is $subscriptionStatus, will not increment session count")
            return
        }

        if (isMainProcess.isReady()) {
            AppLog.rootTree.info("Incrementing session count, subscription status is $subscriptionStatus")
            // With 4 stored this writes 5; with nothing cached the reader yields 0, so this writes
            // 1.
            setRateSessionCount.onValueChanged(rateSessionCountInteractor.getCount() + 1)
        } else {
            AppLog.rootTree.info("Not main process, will not increment session count")
        }
    }
}
