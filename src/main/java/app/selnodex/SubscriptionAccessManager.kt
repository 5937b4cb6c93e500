/*
 * Maps a subscription model to a SubscriptionType and reports it through the callback after three
 * side effects, in a fixed order: the dialog flags are reset, the gift config may load, and the
 * billing profile may be updated. The callback fires at once when no user id is known; otherwise
 * it fires only after the profile update finishes.
 */
package app.selnodex

import app.common.Identifiable
import app.common.Labeled
import app.common.OptionalDescribed
import app.deeplink2.ErrorLogger
import app.gift2.GiftConfigInteractor
import app.gift2.GiftRepository
import app.logging.AppLog
import app.payment.config.SubscriptionType
import app.rateapp.ActionConsumer
import app.repository.SubscriptionRepository
import app.subscription.ProfileRepository
import app.subscription.SubscriptionDialogsInteractor
import app.subscription.SubscriptionLevel
import app.subscription.UserSubscriptionLevelInteractor
import app.util2.asyncSingle
import auth.AuthInteractor
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelModel

/**
 * The actions taken for the user's current subscription level: the level is judged by
 * [accessActionInteractor], the subscription dialogs are reset for the resulting type, and the
 * billing profile gets the user's name and phone before the type is reported. The first check after a
 * code sign-in starts the user's gift tasks.
 */
class SubscriptionAccessManager(
    val accessActionInteractor: SubscriptionStateMapper,
    val authInteractor: AuthInteractor,
    val updateSelnodexProfile: ProfileRepository,
    val userUuidInteractor: OptionalDescribed,
    val userPhoneNumberInteractor: Labeled,
    val userFirstNameInteractor: Identifiable,
    val subscriptionSubjectsRepository: SubscriptionRepository,
    val userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor,
    val subscriptionDialogsInteractor: SubscriptionDialogsInteractor,
    val giftRepository: GiftRepository,
    val giftConfigInteractor: GiftConfigInteractor,
) : SubscriptionChecker {

    /**
     * A plain shared flag: setLoginSuccess raises it, and the first checkSubscription that finds
     * it raised lowers it.
     */
    private var loginSuccessRaised = false

    override fun getLoginSuccess() = loginSuccessRaised

    override fun setLoginSuccess(loginSuccess: Boolean) {
        loginSuccessRaised = loginSuccess
    }

    override fun checkSubscription(
        subscription: UserSubscriptionLevelModel?,
        callback: SubscriptionChecker.Callback,
    ) {
        // ExpiredLevel is the one state not listed, so it falls to else and gives NONE. For
        // example, a trial that ran out reports NONE, not TRIAL.
        val type = when (accessActionInteractor.resolveState(subscription)) {
            SubscriptionLevel.PremiumLevel -> SubscriptionType.PREMIUM
            SubscriptionLevel.TrialLevel -> SubscriptionType.TRIAL
            SubscriptionLevel.FreeLevel -> SubscriptionType.FREEMIUM
            else -> SubscriptionType.NONE
        }
        subscriptionDialogsInteractor.resetDialogs(type)
        // Once per code sign-in: the gift config resets the user's gift progress and params (ActionConsumer 1).
        if (loginSuccessRaised) {
            // The flag is lowered before the load starts, so a second check made during the load
            // does not start it again.
            loginSuccessRaised = false
            // The load is not awaited: the callback below runs whatever its outcome, and its
            // errors reach only ErrorLogger.accessLevelError.
            giftConfigInteractor.config.asyncSingle().subscribe(ActionConsumer(this, 1), ErrorLogger.accessLevelError)
        }
        // Without a signed-in user there is no billing profile to update.
        if (userUuidInteractor.getDescription().isNullOrEmpty()) {
            callback.onSuccess(type)
            return
        }
        // A null name or phone is passed on as it is. On failure the error is logged and handed to
        // onError, and the type is not reported.
        updateSelnodexProfile
            .updateProfile(userFirstNameInteractor.getIdentifier(), userPhoneNumberInteractor.getLabel())
            .subscribe(
                { callback.onSuccess(type) },
                { error ->
                    AppLog.error(error)
                    callback.onError(error)
                },
            )
    }
}
