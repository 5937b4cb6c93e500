package app.subscription

import app.cache.ActivateQrCodeStore
import app.logging.AppLog
import app.payment.config.SubscriptionType
import app.prefs2.AppPreferences
import ru.ixviza.androidapp.model.domain.payment.ActivateQrCodeModel

class DefaultSubscriptionDialogsInteractor(
    val userPreferences: AppPreferences,
    val userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor,
    val activateQrCodeCache: ActivateQrCodeStore,
) : SubscriptionDialogsInteractor {

    override fun shouldShowPremiumDialog(): Boolean {
        val isPremium = userSubscriptionLevelInteractor.currentSubscriptionType() == SubscriptionType.PREMIUM
        return userPreferences.isPremiumOnboardingShown.not() && isPremium
    }

    override fun shouldShowUpsellDialog(): Boolean {
        val trialUsed = userSubscriptionLevelInteractor.isTrialUsed
        val subjectsPurchased = userPreferences.isSubjectsPurchasedInTrial
        val trialFinishShown = userPreferences.isTrialFinishGreetingShown
        return !trialUsed && subjectsPurchased && !trialFinishShown
    }

    override fun shouldShowFreemiumDialog(): Boolean {
        val freemium = userSubscriptionLevelInteractor.currentSubscriptionType() == SubscriptionType.FREEMIUM
        return freemium && isFreemiumDialogShown && !userPreferences.isTrialFinishGreetingShown
    }

    override fun shouldShowTrialDialog(): Boolean {
        return !isFreemiumDialogShown &&
            userSubscriptionLevelInteractor.currentSubscriptionType() == SubscriptionType.TRIAL
    }

    /**
     * All three must hold: the flag, a model from the level interactor, and a cached model.
     */
    override fun isQrActivationPending(): Boolean {
        return userPreferences.isQrCodeActivationDialogShown &&
            userSubscriptionLevelInteractor.activateQrCodeModel() != null &&
            activateQrCodeCache.cached != null
    }

    /**
     * Passing false, or true with a null model, clears the cache, so isQrActivationPending then
     * returns false.
     */
    override fun setQrActivationPending(value: Boolean, model: ActivateQrCodeModel?) {
        userPreferences.isQrCodeActivationDialogShown = value
        if (value && model != null) {
            activateQrCodeCache.insert(model)
        } else {
            activateQrCodeCache.clear()
        }
    }

    /**
     * This writes isSubjectsPurchasedInTrial, which is also one of the upsell conditions.
     */
    override fun setUpsellDialogShown(value: Boolean) {
        userPreferences.isSubjectsPurchasedInTrial = value
    }

    /**
     * Backed by the isTrialEnabled preference.
     */
    override var isTrialDialogShown: Boolean
        get() = userPreferences.isTrialEnabled
        set(value) {
            userPreferences.isTrialEnabled = value
        }

    /**
     * Backed by isTrialGreetingShown. The trial dialog shows only while this is false, and the
     * freemium dialog only once it is true.
     */
    override var isFreemiumDialogShown: Boolean
        get() = userPreferences.isTrialGreetingShown
        set(value) {
            userPreferences.isTrialGreetingShown = value
        }

    override fun setPremiumDialogShown(value: Boolean) {
        userPreferences.isPremiumOnboardingShown = value
    }

    override fun setTrialFinishDialogShown(value: Boolean) {
        userPreferences.isTrialFinishGreetingShown = value
    }

    override fun resetDialogs(subscriptionStatus: SubscriptionType) {
        AppLog.debug("Reset Premium dialogs: $subscriptionStatus")
        // Branches follow the declaration order of SubscriptionType.
        when (subscriptionStatus.ordinal) {
            // Ordinal 1 resets only the premium flag. Ordinal 0 and any other ordinal reset
            // nothing.
            1 -> {
                setPremiumDialogShown(false)
            }

            // Ordinal 2 resets all three flags; ordinal 3 resets the same ones except the premium
            // flag.
            2 -> {
                isFreemiumDialogShown = false
                setTrialFinishDialogShown(false)
                setPremiumDialogShown(false)
            }

            3 -> {
                isFreemiumDialogShown = false
                setTrialFinishDialogShown(false)
            }
        }
    }
}
