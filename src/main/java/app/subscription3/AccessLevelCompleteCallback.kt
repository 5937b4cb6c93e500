package app.subscription3

import app.selnodex.SubscriptionChecker
import app.logging.AppLog
import app.payment.config.SubscriptionType
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelModel

class AccessLevelCompleteCallback(
    private val manager: SubscriptionManager,
    private val previousStatus: SubscriptionType,
    private val previousLevel: UserSubscriptionLevelModel?,
    private val statusCallback: ((SubscriptionType) -> Unit)?,
    private val errorCallback: ((Throwable) -> Unit)?,
) : SubscriptionChecker.Callback {
    override fun onSuccess(subscriptionStatus: SubscriptionType) {
        AppLog.debug("performAccessLevelActions -> complete: $subscriptionStatus")
        // Read after the check, so it reflects the levels saved before the check started.
        val newLevel = manager.userSubscriptionLevelInteractor.getActiveSubscription()
        // Both types come from the level interactor, so a status that the check reports in other terms is no change.
        val statusChanged = previousStatus != manager.userSubscriptionLevelInteractor.getSubscriptionType()
        // A level counts as changed when one appears or its period or subject package differs
        val levelChanged = previousLevel == null && newLevel != null
                || previousLevel?.period != null
                && newLevel?.period != null
                && previousLevel.subjectPackage != null
                && newLevel.subjectPackage != null
                && (previousLevel.period != newLevel.period || previousLevel.subjectPackage != newLevel.subjectPackage)
        // A level disappearing, or a level without period or package, never counts as changed, so
        // only a status change emits then.
        if (statusChanged || levelChanged) {
            manager.subscriptionStatusChangeObservableInteractor.emit()
        }
        // The listener is called on every success, even when nothing changed.
        statusCallback?.invoke(subscriptionStatus)
    }

    override fun onError(e: Throwable) {
        AppLog.error("performAccessLevelActions -> error: $e")
        errorCallback?.invoke(e)
    }
}
