/*
 * Pairs the should-show queries with setters for the matching shown flags, and adds a QR
 * activation pending flag and a loading flag. SubscriptionAccessManager calls resetDialogs, with
 * the type it derives, on every subscription check.
 */
package app.subscription

import app.payment.config.SubscriptionType
import ru.ixviza.androidapp.model.domain.payment.ActivateQrCodeModel

/** Decides which subscription dialogs are due and remembers which were shown. */
interface SubscriptionDialogsInteractor {
    fun shouldShowPremiumDialog(): Boolean

    fun shouldShowUpsellDialog(): Boolean

    fun shouldShowFreemiumDialog(): Boolean

    fun shouldShowTrialDialog(): Boolean

    fun isQrActivationPending(): Boolean

    /**
     * The pending flag is set together with an activation model, which may be null.
     */
    fun setQrActivationPending(value: Boolean, model: ActivateQrCodeModel?)

    fun setUpsellDialogShown(value: Boolean)

    fun setPremiumDialogShown(value: Boolean)

    fun setTrialFinishDialogShown(value: Boolean)

    /** Whether the dialog that greets a new trial was shown. */
    var isTrialDialogShown: Boolean

    /** Whether the trial greeting was shown; the freemium dialog follows it once the trial ends. */
    var isFreemiumDialogShown: Boolean

    /** Clears the shown flags that the new subscription status makes due again. */
    fun resetDialogs(subscriptionStatus: SubscriptionType)

    /** Marks whether the subscription levels are being loaded; cleared once fetched levels are stored. */
    fun setLoading(value: Boolean)
}
