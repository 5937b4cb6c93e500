/*
 * Assembles a RateSessionIncrementer from four collaborators: a ConditionChecker, a Countable
 * store, a ValueListener and a UserSubscriptionLevelInteractor. Holding providers rather than
 * instances defers resolving these dependencies until get is called, and each call builds a new
 * incrementer from whatever the providers return at that time.
 */
package di.factory

import app.counter.Countable
import app.counter.RateSessionIncrementer
import app.subscription.UserSubscriptionLevelInteractor
import app.counter.ValueListener
import com.bumptech.glide.h_2
import javax.inject.Provider
import app.clipboard.ConditionChecker

class MainProcessRateFactory
constructor(module: h_2,
            mainProcessCheckerProvider: Provider<ConditionChecker>,
            rateSessionCountStoreProvider: Provider<Countable>,
            rateSessionCountListenerProvider: Provider<ValueListener>,
            userSubscriptionLevelProvider: Provider<UserSubscriptionLevelInteractor>):
    Provider<RateSessionIncrementer> {
    private val module: h_2 = module
    private val mainProcessCheckerProvider: Provider<ConditionChecker> = mainProcessCheckerProvider
    private val rateSessionCountStoreProvider: Provider<Countable> = rateSessionCountStoreProvider
    private val rateSessionCountListenerProvider: Provider<ValueListener> = rateSessionCountListenerProvider
    private val userSubscriptionLevelProvider: Provider<UserSubscriptionLevelInteractor> = userSubscriptionLevelProvider

    // The result is never null even though the signature allows it.
    override fun get(): RateSessionIncrementer? {
        return RateSessionIncrementer(mainProcessCheckerProvider.get(), rateSessionCountStoreProvider.get(), rateSessionCountListenerProvider.get(), userSubscriptionLevelProvider.get())
    }
}
