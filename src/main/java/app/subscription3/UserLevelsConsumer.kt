package app.subscription3

import app.logging.AppLog
import app.payment.config.SubscriptionType
import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelPurchaseType
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelType
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel

class UserLevelsConsumer(
    private val manager: SubscriptionManager,
    private val statusListener: (SubscriptionType) -> Unit,
    private val errorListener: (Throwable) -> Unit,
) : Consumer<UserSubscriptionLevelsModel> {

    override fun accept(levels: UserSubscriptionLevelsModel) {
        // The first subscription purchase or trial wins; with none, currentLevel is null.
        val currentLevel = levels.data.find {
            it.purchaseType == UserSubscriptionLevelPurchaseType.SUBSCRIPTION || it.type == UserSubscriptionLevelType.TRIAL
        }
        AppLog.debug("User subscription level: $currentLevel")

        // With no current level, an empty expiry string is stored.
        manager.setSubscriptionExpiresAt.onMessage(currentLevel?.expiredAt ?: "")
        // The previous type and level must be read before saveSubscriptionLevels replaces them, or no change
        // could be detected.
        val prevSubscriptionType = manager.userSubscriptionLevelInteractor.getSubscriptionType()
        val prevLevel = manager.userSubscriptionLevelInteractor.getActiveSubscription()
        manager.userSubscriptionLevelInteractor.saveSubscriptionLevels(levels)
        // Checked after saving, so expiry reflects the new levels: a trial or premium that the new
        // levels no longer hold has expired, and the dialog that tells of its end becomes due.
        val newSubscriptionType = manager.userSubscriptionLevelInteractor.getSubscriptionType()
        val hadSubscription = prevSubscriptionType == SubscriptionType.TRIAL || prevSubscriptionType == SubscriptionType.PREMIUM
        if (hadSubscription && newSubscriptionType != SubscriptionType.TRIAL && newSubscriptionType != SubscriptionType.PREMIUM) {
            manager.subscriptionDialogsInteractor.setTrialFinishDialogShown(false)
        }

        AppLog.debug("performStatusActions(): $currentLevel")
        manager.performAccessLevelActions.checkSubscription(
            currentLevel,
            AccessLevelCompleteCallback(
                manager, prevSubscriptionType, prevLevel, statusListener, errorListener
            )
        )
    }
}
