/*
 * Builds a SubscriptionInteractor from four typed providers, whose values are read left to right
 * in argument order on each get call.
 */
package di.factory

import app.repository.SubscriptionRepository
import app.subscription.SubscriptionDialogsInteractor
import app.subscription.SubscriptionInteractor
import app.subscription.UserSubscriptionLevelInteractor
import callbacks.MessageListener
import data.DataModule
import javax.inject.Provider

class SubscriptionInteractorFactory(
    val module: DataModule,
    val setSubscriptionExpiresAtProvider: Provider<MessageListener>,
    val subscriptionSubjectsRepositoryProvider: Provider<SubscriptionRepository>,
    val userSubscriptionLevelInteractorProvider: Provider<UserSubscriptionLevelInteractor>,
    val subscriptionDialogsInteractorProvider: Provider<SubscriptionDialogsInteractor>
) : Provider<SubscriptionInteractor> {
    /**
     * The inputs are a subset of the SubscriptionManager factory's: there is no checker, error
     * engine or signal source here. The expiry listener is passed first here, where it is fifth
     * for SubscriptionManager.
     */
    override fun get(): SubscriptionInteractor {
        val result = SubscriptionInteractor(
            setSubscriptionExpiresAtProvider.get(),
            subscriptionSubjectsRepositoryProvider.get(),
            userSubscriptionLevelInteractorProvider.get(),
            subscriptionDialogsInteractorProvider.get()
        )
        return result
    }
}
