package app.auth2

import app.callbacks.ActionConsumer
import app.logging.AppLog
import app.payment.config.SubscriptionType
import app.util2.asyncMaybe
import com.bumptech.glide.h_2
import na.e_2
import player.sample.r_2
import oa.q_2
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodePresenter
import operators.zip.d_2
import operators.zip.o_2
import java.util.Objects

/**
 * Runs after the subscription status is resolved for the input code presenter.
 */
class AccessLevelActionsLambda(private val presenter: InputCodePresenter) :
    (@JvmSuppressWildcards SubscriptionType) -> Unit {

    /**
     * Handles follow-up actions for a user once the subscription status is resolved.
     */
    override fun invoke(complete: SubscriptionType) {
        AppLog.rootTree.debug("performAccessLevelActions -> complete: $complete")

        // Dialogs process the status before the current level is read.
        presenter.subscriptionDialogsInteractor.processStatus(complete)

        val subscriptionStatusDomain = presenter.userSubscriptionLevelInteractor.getCurrentStatus()
        h_2.a.forEach { it.setSubscriptionStatus(subscriptionStatusDomain) }

        // When code resend is allowed, the user data screen opens and the user class check is
        // skipped.
        if (presenter.isCodeResendAllowed) {
            presenter.viewState.openInputUserDataScreen()
        } else {
            AppLog.rootTree.debug("checkIfClassIsSet")
            val completable = presenter.initializeUserClassCache.execute()
            val completionValue = true
            Objects.requireNonNull(completable)
            Objects.requireNonNull(completionValue, "completionValue is null")
            val single = q_2(completable)
            val resumed = o_2(single, ResultMapper.errorHandler)
            val scheduled = resumed.asyncMaybe()
            // Flag 0 hides loading; flag 1 opens the starting or user classes screen from the
            // check result.
            val finallyAction = PresenterViewAction(presenter, 0)
            val resultConsumer = InputCodeResultConsumer(presenter, 1)
            val errorConsumer = ActionConsumer(presenter, 6)
            val observer = e_2(resultConsumer, errorConsumer)
            Objects.requireNonNull(observer, "observer is null")
            try {
                scheduled.a(d_2.a_2(observer, finallyAction))
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                r_2.n(e)
                val subscribeError = NullPointerException("subscribeActual failed")
                subscribeError.initCause(e)
                throw subscribeError
            }
            // The observer is tied to the presenter so it is disposed when the presenter is
            // destroyed.
            presenter.disposeOnDestroy(observer)
        }
    }
}
