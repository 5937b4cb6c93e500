package app.subscription3

import app.selnodex.SubscriptionChecker
import app.callbacks.ChainedRxHandler
import app.error2.ErrorTypeCallback
import app.payment.config.SubscriptionType
import app.repository.SubscriptionRepository
import app.subscription.SignalSource
import app.subscription.SubscriptionDialogsInteractor
import app.subscription.UserSubscriptionLevelInteractor
import app.util2.asyncMaybe
import callbacks.MessageListener

class SubscriptionManager(
    val performAccessLevelActions: SubscriptionChecker,
    val errorEngine: ErrorTypeCallback,
    val subscriptionSubjectsRepository: SubscriptionRepository,
    val userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor,
    val setSubscriptionExpiresAt: MessageListener,
    val subscriptionDialogsInteractor: SubscriptionDialogsInteractor,
    val subscriptionStatusChangeObservableInteractor: SignalSource,
) {

    private val disposables = ga.b_2()
    private val activityCounter = ActivityCounter()

    private var lastCheckedAt: Long = 0L

    fun subscribeStatus(statusListener: (SubscriptionType) -> Unit, errorListener: (Throwable) -> Unit) {
        // Each call starts a new fetch whose disposable is kept; earlier fetches are not
        // cancelled.
        val disposable = subscriptionSubjectsRepository.getSubscriptionLevels()
            .asyncMaybe()
            .q(
                UserLevelsConsumer(this, statusListener, errorListener),
                ChainedRxHandler(this, errorListener, 1)
            )
        disposables.a(disposable)
    }

    /**
     * Same as subscribeStatus, so each call fetches the levels again.
     */
    fun observeStatus(
        statusListener: (SubscriptionType) -> Unit,
        errorListener: (Throwable) -> Unit
    ) = subscribeStatus(statusListener, errorListener)
}
