/*
 * Assembles a SubscriptionManager from seven typed providers and reads each one once per get call
 * before the constructor runs. No casts are involved, so a provider that throws is the only way
 * this build stops early.
 */
package di.factory

import app.selnodex.SubscriptionChecker
import app.error2.ErrorTypeCallback
import app.repository.SubscriptionRepository
import app.subscription.SubscriptionDialogsInteractor
import app.subscription.SignalSource
import app.subscription.UserSubscriptionLevelInteractor
import app.subscription3.SubscriptionManager
import callbacks.MessageListener
import javax.inject.Provider

class SubscriptionAccessFactory(
    val module: RequestManagers,
    val performAccessLevelActionsProvider: Provider<SubscriptionChecker>,
    val errorEngineProvider: Provider<ErrorTypeCallback>,
    val subscriptionSubjectsRepositoryProvider: Provider<SubscriptionRepository>,
    val userSubscriptionLevelInteractorProvider: Provider<UserSubscriptionLevelInteractor>,
    val subscriptionStatusChangeObservableInteractorProvider: Provider<SignalSource>,
    val setSubscriptionExpiresAtProvider: Provider<MessageListener>,
    val subscriptionDialogsInteractorProvider: Provider<SubscriptionDialogsInteractor>
) : Provider<SubscriptionManager> {
    /**
     * Providers are read in field order, but the arguments are passed in a different order. The
     * status-change source is read fifth yet passed last, after the expiry listener and the
     * dialogs interactor, so the constructor receives errorEngine second and the signal source
     * seventh. Every call builds a new SubscriptionManager.
     */
    override fun get(): SubscriptionManager {
        val performAccessLevelActions = performAccessLevelActionsProvider.get()
        val errorEngine = errorEngineProvider.get()
        val subscriptionSubjectsRepository = subscriptionSubjectsRepositoryProvider.get()
        val userSubscriptionLevelInteractor = userSubscriptionLevelInteractorProvider.get()
        val subscriptionStatusChangeObservableInteractor = subscriptionStatusChangeObservableInteractorProvider.get()
        val setSubscriptionExpiresAt = setSubscriptionExpiresAtProvider.get()
        val subscriptionDialogsInteractor = subscriptionDialogsInteractorProvider.get()
        val result = SubscriptionManager(
            performAccessLevelActions,
            errorEngine,
            subscriptionSubjectsRepository,
            userSubscriptionLevelInteractor,
            setSubscriptionExpiresAt,
            subscriptionDialogsInteractor,
            subscriptionStatusChangeObservableInteractor
        )
        return result
    }
}
