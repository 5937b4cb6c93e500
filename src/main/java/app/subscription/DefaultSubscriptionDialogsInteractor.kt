/*
 * Decides which subscription dialogs to show by combining the current subscription type from
 * UserSubscriptionLevelInteractor with "shown" flags kept in AppPreferences. Setters write those
 * flags directly. resetDialogs clears some of them, depending on the new subscription type, so the
 * matching dialogs can appear again. QR activation state lives in both a preference flag and a
 * cached model, and setQrActivationPending writes them together. The loading flag is kept in
 * memory only.
 */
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
        val isPremium = userSubscriptionLevelInteractor.getSubscriptionType() == SubscriptionType.PREMIUM
        // Becomes false once premiumOnboardingShown is set and stays so until resetDialogs clears
        // it for ordinal 1 or 2.
        return userPreferences.premiumOnboardingShown.value.not() && isPremium
    }

    override fun shouldShowUpsellDialog(): Boolean {
        // An active trial level, alone (TRIAL) or beside premium.
        val trialUsed = userSubscriptionLevelInteractor.getSubscriptionType() == SubscriptionType.TRIAL ||
            userSubscriptionLevelInteractor.hasPremiumAndTrial()
        val subjectsPurchased = userPreferences.subjectsPurchasedInTrial.value
        val trialFinishShown = userPreferences.trialFinishGreetingShown.value
        // setUpsellDialogShown writes the same subjectsPurchasedInTrial preference read here.
        return !trialUsed && subjectsPurchased && !trialFinishShown
    }

    override fun shouldShowFreemiumDialog(): Boolean {
        val freemium = userSubscriptionLevelInteractor.getSubscriptionType() == SubscriptionType.FREEMIUM
        return freemium && isFreemiumDialogShown && !userPreferences.trialFinishGreetingShown.value
    }

    override fun shouldShowTrialDialog(): Boolean {
        // Reads the same trialGreetingShown flag as shouldShowFreemiumDialog, but in the opposite
        // sense.
        return !isFreemiumDialogShown &&
            userSubscriptionLevelInteractor.getSubscriptionType() == SubscriptionType.TRIAL
    }

    override fun isQrActivationPending(): Boolean {
        // All three must hold. If the cache is cleared, the result is false even while the
        // preference flag stays true.
        return userPreferences.qrCodeActivationDialogShown.value &&
            userSubscriptionLevelInteractor.getLatestQrSubscription() != null &&
            activateQrCodeCache.cached != null
    }

    override fun setQrActivationPending(value: Boolean, model: ActivateQrCodeModel?) {
        userPreferences.qrCodeActivationDialogShown.value = value
        // A true value with a null model sets the flag but clears the cache, so
        // isQrActivationPending still returns false.
        if (value && model != null) {
            activateQrCodeCache.update(model, false)
        } else {
            activateQrCodeCache.clear()
        }
    }

    override fun setUpsellDialogShown(value: Boolean) {
        userPreferences.subjectsPurchasedInTrial.value = value
    }

    /**
     * Stored in the trialEnabled preference.
     */
    override var isTrialDialogShown: Boolean
        get() = userPreferences.trialEnabled.value
        set(value) {
            userPreferences.trialEnabled.value = value
        }

    override var isFreemiumDialogShown: Boolean
        get() = userPreferences.trialGreetingShown.value
        set(value) {
            userPreferences.trialGreetingShown.value = value
        }

    override fun setPremiumDialogShown(value: Boolean) {
        userPreferences.premiumOnboardingShown.value = value
    }

    override fun setTrialFinishDialogShown(value: Boolean) {
        userPreferences.trialFinishGreetingShown.value = value
    }

    @Volatile
    private var loading: Boolean = false

    /** Whether the subscription levels are being loaded (see [setLoading]). */
    fun isLoading(): Boolean = loading

    override fun setLoading(value: Boolean) {
        loading = value
    }

    /**
     * Ordinal 1 clears only the premium flag. Ordinal 2 clears freemium, trial-finish and premium.
     * Ordinal 3 clears freemium and trial-finish. Ordinal 0 or any ordinal above 3 changes
     * nothing.
     */
    override fun resetDialogs(subscriptionStatus: SubscriptionType) {
        AppLog.debug("Reset Premium dialogs: $subscriptionStatus")
        // Branches follow the declaration order of SubscriptionType.
        when (subscriptionStatus.ordinal) {
            1 -> {
                setPremiumDialogShown(false)
            }

            2 -> {
                // This writes trialGreetingShown, so shouldShowTrialDialog can return true again
                // for TRIAL.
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
