/*
 * Holds the subscription collaborators and runs the subscription-level fetch. Each fetch hands the
 * levels to UserLevelsConsumer, which saves them and checks access through
 * AccessLevelCompleteCallback. observe has to register the activity counter before periodic sync
 * can do anything, because with both counts at 0 the foreground filter drops every tick. Every
 * subscription made here goes into one CompositeDisposable.
 */
package app.subscription3

import app.selnodex.SubscriptionChecker
import app.callbacks.ChainedRxHandler
import app.error2.ErrorTypeCallback
import app.payment.config.SubscriptionType
import app.repository.SubscriptionRepository
import app.subscription.SignalSource
import app.subscription.SubscriptionDialogsInteractor
import app.subscription.UserSubscriptionLevelInteractor
import app.util2.asyncSingle
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import android.app.Application
import app.logging.AppLog
import java.util.concurrent.TimeUnit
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

    private val disposables = CompositeDisposable()
    val activityCounter = ActivityCounter()

    var lastCheckedAt: Long = 0L

    /** Counts the app's started activities, so that the periodic sync runs only in the foreground. */
    fun observe(application: Application) {
        application.registerActivityLifecycleCallbacks(activityCounter)
    }

    /** Fetches the subscription levels every [SYNC_PERIOD_MS] while an activity of the app is started. */
    fun startPeriodicSync() {
        disposables.add(
            Observable.interval(SYNC_PERIOD_MS, SYNC_PERIOD_MS, TimeUnit.MILLISECONDS)
                .filter { activityCounter.startedCount > activityCounter.stoppedCount }
                .filter { System.currentTimeMillis() - lastCheckedAt >= SYNC_PERIOD_MS }
                .subscribe {
                    // Set before the fetch starts, so a failed fetch still waits a full period
                    // before the next try.
                    lastCheckedAt = System.currentTimeMillis()
                    subscribeStatus({ AppLog.debug("Subscription synced: $it") }, { AppLog.error(it) })
                }
        )
    }

    /**
     * Fetches the levels once through asyncSingle, sending success to UserLevelsConsumer and
     * failure to ChainedRxHandler with the error listener, and adds the disposable to the shared
     * composite.
     */
    fun subscribeStatus(statusListener: (SubscriptionType) -> Unit, errorListener: (Throwable) -> Unit) {
        val disposable = subscriptionSubjectsRepository.getSubscriptionLevels()
            .asyncSingle()
            .subscribe(
                UserLevelsConsumer(this, statusListener, errorListener),
                ChainedRxHandler(this, errorListener, 1)
            )
        disposables.add(disposable)
    }

    fun observeStatus(
        statusListener: (SubscriptionType) -> Unit,
        errorListener: (Throwable) -> Unit
    ) = subscribeStatus(statusListener, errorListener)

    companion object {
        // 5 × 60 × 1000 = 300000 ms, five minutes, used both as the interval period and as the
        // minimum gap between syncs.
        const val SYNC_PERIOD_MS = 5 * 60 * 1000L
    }
}
